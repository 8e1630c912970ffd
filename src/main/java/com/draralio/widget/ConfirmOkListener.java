/*
 * Handler for a ConfirmDialog's confirm button: it dismisses the popup first, so onConfirm runs
 * after the popup is closed.
 */
package com.draralio.widget;

import android.view.View;

class ConfirmOkListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ConfirmOkListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        owner.onConfirm();
    }
}
