/*
 * Confirmation dialog bound to one cart position. Confirming asks the owning BuyActivity's BuyBar
 * to remove the item at cartIndex, which is fixed at construction, and cancelling does nothing.
 * This is why BuyActivity builds a new instance for every removal.
 */
package com.draralio.shopping.activity.detail;

import android.app.Activity;
import android.widget.LinearLayout;

import com.draralio.widget.ConfirmDialog;

class DeleteCartItemDialog extends ConfirmDialog {
    final BuyActivity buyActivity;
    final int cartIndex;

    DeleteCartItemDialog(BuyActivity activity, Activity context, String message, String confirmButton, String cancelButton, LinearLayout anchor, int cartIndex) {
        super(context, message, confirmButton, cancelButton, anchor);
        buyActivity = activity;
        this.cartIndex = cartIndex;
    }

    @Override
    public void onConfirm() {
        buyActivity.buyFragment.removeItem(cartIndex);
    }

    @Override
    public void onCancel() {

    }
}
