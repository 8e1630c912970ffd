/*
 * Click handler for a CommonDialog button: it always dismisses the dialog first, then calls
 * onConfirm when confirm is true, otherwise onCancel.
 */
package com.draralio.widget;

import android.view.View;

class CommonDialogListener implements View.OnClickListener {
    final CommonDialog owner;
    final boolean confirm;

    CommonDialogListener(CommonDialog owner, boolean confirm) {
        this.owner = owner;
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        if (confirm) {
            owner.onConfirm();
        } else {
            owner.onCancel();
        }
    }
}
