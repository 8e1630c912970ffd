/*
 * Confirmation dialog that submits a "cancel" action for the detail activity's current orderId
 * when confirmed; dismissing it does nothing. The host activity goes to ConfirmDialog, while the
 * separate detail reference receives the action.
 */
package com.draralio.shopping.activity.order;

import android.app.Activity;
import android.widget.LinearLayout;

import com.draralio.widget.ConfirmDialog;

class OrderCancelConfirmDialog extends ConfirmDialog{

    final OrderDetailActivity activity;

    OrderCancelConfirmDialog(OrderDetailActivity activity, Activity hostActivity, String title,
                             String confirmText, String cancelText, LinearLayout layout) {
        super(hostActivity, title, confirmText, cancelText, layout);

        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.submitOrderAction("cancel", activity.orderId);
    }

    @Override
    public void onCancel() {
    }
}
