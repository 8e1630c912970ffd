/*
 * Row tap handler for the cart. In one state of the right navigation text it opens DetailActivity
 * for the entry's id. Otherwise it toggles the row's check box and has the fragment recompute
 * totals and the select-all state.
 */
package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.ShopInfo;

class CartItemClickListener
  implements View.OnClickListener
{
  final CheckBox checkBox;
  final CartFragment owner;
  final ShopInfo.ShopResult shopResult;

  CartItemClickListener(CartFragment owner, ShopInfo.ShopResult shopResult, CheckBox checkBox) 
  {
    this.owner = owner;
    this.shopResult = shopResult;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v)
  {
    if (this.owner.rightText.getText().equals(""))
    {
      Intent intent = new Intent(this.owner.activity, DetailActivity.class);
      intent.putExtra("", this.shopResult.getId());
      this.owner.startActivity(intent);
      return;
    }
    // The box is toggled in code here, so updateSelection must be called explicitly.
    this.checkBox.setChecked(!this.checkBox.isChecked());
    this.owner.updateSelection();
  }
}
