/*
 * Passes a click on the cancel screen to goBackToDetail, so the activity decides what happens; the
 * view is unused.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

class OrderCancelClickListener implements View.OnClickListener {

    final OrderCancelActivity activity;

    OrderCancelClickListener(OrderCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBackToDetail();
    }
}
