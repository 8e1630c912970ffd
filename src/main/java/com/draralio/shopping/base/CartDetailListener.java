package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;

class CartDetailListener
  implements View.OnClickListener
{
  final String value;
final CartFragment owner;


  CartDetailListener(CartFragment paramCartFragment, String paramString)
  {
    this.owner = paramCartFragment;
    this.value = paramString;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.owner.activity, DetailActivity.class);
    localIntent.putExtra("", this.value);
    this.owner.startActivity(localIntent);
    this.owner.app.setValue("");
  }
}
