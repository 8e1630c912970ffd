/*
 * Confirmation dialog that asks the detail activity to delete its current orderId with the
 * "delete" action when confirmed; cancelling does nothing. The host activity goes to
 * ConfirmDialog, while the separate detail reference receives the request.
 */
package com.draralio.shopping.activity.order;

import android.app.Activity;
import android.widget.LinearLayout;

import com.draralio.widget.ConfirmDialog;

class OrderDeleteConfirmDialog extends ConfirmDialog {

    final OrderDetailActivity activity;

    OrderDeleteConfirmDialog(OrderDetailActivity activity, Activity hostActivity, String title,
                             String confirmText, String cancelText, LinearLayout layout) {
        super(hostActivity, title, confirmText, cancelText, layout);

        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.deleteOrder("delete", activity.orderId);
    }

    @Override
    public void onCancel() {

    }
}
