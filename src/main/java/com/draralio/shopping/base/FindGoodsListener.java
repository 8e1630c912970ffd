package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;

class FindGoodsListener
  implements View.OnClickListener
{
  final CartFragment owner;

  FindGoodsListener(CartFragment paramCartFragment)
  {
    this.owner = paramCartFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setAction("com.draralio.shopping.buy.find");
    this.owner.activity.sendBroadcast(localIntent);
  }
}
