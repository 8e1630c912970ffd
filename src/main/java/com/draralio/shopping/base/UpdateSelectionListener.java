/*
 * Check box click handler that makes the owning cart fragment recompute its select-all state and
 * its checked total.
 */
package com.draralio.shopping.base;

import android.view.View;

class UpdateSelectionListener
  implements View.OnClickListener
{
  final CartFragment owner;

  UpdateSelectionListener(CartFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    this.owner.updateSelection();
  }
}
