/*
 * Cancel-button handler that closes the owning SimpleActionPopup through the base class's
 * null-checked dismiss.
 */
package com.draralio.widget.popup;

import android.view.View;

class SimpleDismissListener implements View.OnClickListener {
    final SimpleActionPopup owner;

    SimpleDismissListener(SimpleActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

    }
}
