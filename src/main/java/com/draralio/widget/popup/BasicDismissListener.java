/*
 * Cancel-button handler that closes the owning BasicActionPopup through the base class's
 * null-checked dismiss.
 */
package com.draralio.widget.popup;

import android.view.View;

class BasicDismissListener implements View.OnClickListener {
    final BasicActionPopup owner;

    BasicDismissListener(BasicActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

    }
}
