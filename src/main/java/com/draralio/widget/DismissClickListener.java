/*
 * Cancel-button handler that closes the owning ActionPopup through its null-checked dismiss
 * method.
 */
package com.draralio.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ActionPopup owner;

    DismissClickListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

    }
}
