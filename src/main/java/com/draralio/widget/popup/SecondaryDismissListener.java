/*
 * Cancel-button handler that closes the owning SecondaryActionPopup through the base class's
 * null-checked dismiss.
 */
package com.draralio.widget.popup;

import android.view.View;

class SecondaryDismissListener implements View.OnClickListener {
    final SecondaryActionPopup owner;

    SecondaryDismissListener(SecondaryActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

    }
}
