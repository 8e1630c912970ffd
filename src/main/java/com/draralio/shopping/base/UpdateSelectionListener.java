package com.draralio.shopping.base;

import android.view.View;

class UpdateSelectionListener
  implements View.OnClickListener
{
  final CartFragment owner;

  UpdateSelectionListener(CartFragment paramCartFragment)
  {
    this.owner = paramCartFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.updateSelection();
  }
}
