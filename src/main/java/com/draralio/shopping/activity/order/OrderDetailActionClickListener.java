package com.draralio.shopping.activity.order;

import android.view.View;

/**
 * A click shows the delete confirmation through showDeleteDialog.
 */
class OrderDetailActionClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailActionClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
