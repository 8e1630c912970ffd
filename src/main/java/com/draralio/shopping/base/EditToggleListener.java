/*
 * Right navigation button handler that switches the cart between browse and edit modes, choosing
 * by the button's current label. Leaving edit mode first writes edited quantities into the entries
 * and saves the cart. Both paths then reset the label, the selection flags and the settle text.
 */
package com.draralio.shopping.base;

import android.view.View;

class EditToggleListener
  implements View.OnClickListener
{
  final CartFragment owner;

  EditToggleListener(CartFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    if (this.owner.rightText.getText().equals(""))
    {
      this.owner.rightText.setText("");
      this.owner.setEditMode(true);
      this.owner.setItemsSelected(true);
      this.owner.updateSettleButton("");
      return;
    }
    this.owner.applyEditState(true);
    this.owner.rightText.setText("");
    this.owner.setEditMode(false);
    this.owner.setItemsSelected(false);
    this.owner.updateSettleButton("");
  }
}
