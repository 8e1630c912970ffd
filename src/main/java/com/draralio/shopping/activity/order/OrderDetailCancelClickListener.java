/*
 * Click handler for OrderDetailActivity's cancel control. It only opens the confirmation and sends
 * no request itself.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

/**
 * A click shows the cancel confirmation through showCancelDialog.
 */
class OrderDetailCancelClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailCancelClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}
