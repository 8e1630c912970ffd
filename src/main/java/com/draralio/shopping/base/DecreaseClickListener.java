/*
 * Minus-button handler for a cart row. Above 1 it lowers the quantity; at 1 it broadcasts a delete
 * request for the row's position instead. It then redraws the row, recomputes totals and saves the
 * cart.
 */
package com.draralio.shopping.base;

import android.view.View;

class DecreaseClickListener
  implements View.OnClickListener
{
  final CartItemHolder owner;
  final int position;

  DecreaseClickListener(CartItemHolder owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v)
  {
    if (this.owner.quantity > 1)
    {
		this.owner.quantity--;
    }
    else
    {
      this.owner.outer.sendDeleteIndexBroadcast(this.position);
    }
    this.owner.quantityInput.setText("" + this.owner.quantity);
    this.owner.refreshPrice();
    this.owner.outer.updateSelection();
    this.owner.outer.applyEditState(true);
  }
}
