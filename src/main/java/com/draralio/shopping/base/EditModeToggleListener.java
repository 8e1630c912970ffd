package com.draralio.shopping.base;

import android.view.View;

class EditModeToggleListener
  implements View.OnClickListener
{
  final CartFragment owner;

  EditModeToggleListener(CartFragment paramCartFragment)
  {
    this.owner = paramCartFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.allChecked = (!this.owner.allChecked);
    this.owner.setAllChecked(this.owner.allChecked);
  }
}
