/*
 * Click handler that opens DetailActivity for a stored value. It passes the value as an intent
 * extra, starts the activity from the owning CartFragment, and then overwrites the application's
 * stored value.
 */
package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;

class CartDetailListener
  implements View.OnClickListener
{
  final String value;
final CartFragment owner;


  CartDetailListener(CartFragment owner, String value)
  {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.owner.activity, DetailActivity.class);
    intent.putExtra("", this.value);
    this.owner.startActivity(intent);
    this.owner.app.setValue("");
  }
}
