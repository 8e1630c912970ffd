/*
 * Click handler for OrderDetailActivity's delete control. It only opens the confirmation and sends
 * no request itself.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

/**
 * A click shows the delete confirmation through showDeleteDialog.
 */
class OrderDetailDeleteClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailDeleteClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
