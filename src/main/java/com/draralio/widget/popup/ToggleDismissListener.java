/*
 * Cancel-button handler that closes the owning ToggleActionPopup through the base class's
 * null-checked dismiss.
 */
package com.draralio.widget.popup;

import android.view.View;

class ToggleDismissListener implements View.OnClickListener {
    final ToggleActionPopup owner;

    ToggleDismissListener(ToggleActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

    }
}
