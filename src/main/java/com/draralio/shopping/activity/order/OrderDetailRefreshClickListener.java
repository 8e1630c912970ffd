package com.draralio.shopping.activity.order;

import android.view.View;

/**
 * A click shows the cancel confirmation through showCancelDialog.
 */
class OrderDetailRefreshClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailRefreshClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}
