/*
 * Left navigation button handler. In one label state it reloads every row from its stored entry,
 * recomputes totals and leaves edit mode without saving.
 */
package com.draralio.shopping.base;

import android.view.View;

class ExitEditListener
  implements View.OnClickListener
{
  final CartFragment owner;

  ExitEditListener(CartFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    if (this.owner.leftText.getText().equals(""))
    {
      this.owner.applyEditState(false);
      this.owner.rightText.setText("");
      this.owner.setEditMode(false);
      this.owner.setItemsSelected(false);
      this.owner.updateSettleButton("");
    }
  }
}
