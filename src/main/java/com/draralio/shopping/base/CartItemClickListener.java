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

  CartItemClickListener(CartFragment paramCartFragment, ShopInfo.ShopResult paramShopResult, CheckBox paramCheckBox) 
  {
    this.owner = paramCartFragment;
    this.shopResult = paramShopResult;
    this.checkBox = paramCheckBox;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.owner.rightText.getText().equals(""))
    {
      Intent localIntent = new Intent(this.owner.activity, DetailActivity.class);
      localIntent.putExtra("", this.shopResult.getId());
      this.owner.startActivity(localIntent);
      return;
    }
    this.checkBox.setChecked(!this.checkBox.isChecked());
    this.owner.updateSelection();
  }
}
