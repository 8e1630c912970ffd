package com.draralio.shopping.base;

import android.view.View;

/**
 * Each click flips the cart's allChecked flag and passes the new value to setAllChecked, so the
 * flag and the items agree.
 */
class SelectAllToggleListener
  implements View.OnClickListener
{
  final CartFragment owner;

  SelectAllToggleListener(CartFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    this.owner.allChecked = (!this.owner.allChecked);
    this.owner.setAllChecked(this.owner.allChecked);
  }
}
