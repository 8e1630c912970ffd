/*
 * Cancel-button handler that closes the owning TripleActionPopup through the base class's
 * null-checked dismiss.
 */
package com.draralio.widget.popup;

import android.view.View;

class TripleDismissListener implements View.OnClickListener {
    final TripleActionPopup owner;

    TripleDismissListener(TripleActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

    }
}
