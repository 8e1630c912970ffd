/*
 * Handler for a ConfirmDialog's cancel button and dim area: it dismisses the popup first, then
 * calls onCancel.
 */
package com.draralio.widget;

import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final ConfirmDialog owner;

    ConfirmCancelListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        owner.onCancel();
    }
}
