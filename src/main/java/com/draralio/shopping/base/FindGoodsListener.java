/*
 * Empty-cart button handler that broadcasts the find-goods action through the fragment's activity.
 * The cart takes no other step.
 */
package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;

class FindGoodsListener
  implements View.OnClickListener
{
  final CartFragment owner;

  FindGoodsListener(CartFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent();
    intent.setAction("com.draralio.shopping.buy.find");
    this.owner.activity.sendBroadcast(intent);
  }
}
