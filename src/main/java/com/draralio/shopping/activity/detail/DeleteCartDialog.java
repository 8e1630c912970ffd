/*
 * Confirmation dialog on the checkout screen. Confirming makes the owning BuyActivity's BuyBar
 * refresh its cart, and cancelling does nothing. The activity is passed apart from the context so
 * the dialog can reach buyFragment.
 */
package com.draralio.shopping.activity.detail;

import android.app.Activity;
import android.widget.LinearLayout;

import com.draralio.widget.ConfirmDialog;

class DeleteCartDialog extends ConfirmDialog {
    final BuyActivity buyActivity;

    DeleteCartDialog(BuyActivity activity, Activity context, String message, String confirmButton, String cancelButton, LinearLayout anchor) {
        super(context, message, confirmButton, cancelButton, anchor);
        buyActivity = activity;
    }

    @Override
    public void onConfirm() {
        buyActivity.buyFragment.refreshCart();
    }

    @Override
    public void onCancel() {

    }
}
