/*
 * Plus-button handler for a cart row, with no upper limit. It raises the quantity, redraws the row
 * price, recomputes totals and saves the cart.
 */
package com.draralio.shopping.base;

import android.view.View;

class IncreaseClickListener
  implements View.OnClickListener
{
  final CartItemHolder owner;

  IncreaseClickListener(CartItemHolder owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
	  this.owner.quantity++;
    this.owner.quantityInput.setText("" + this.owner.quantity);
    this.owner.refreshPrice();
    this.owner.outer.updateSelection();
    this.owner.outer.applyEditState(true);
  }
}
