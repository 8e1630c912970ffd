/*
 * Hands a back click on the order detail screen to backClick, so the activity decides where to go;
 * the view is not read.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

class OrderDetailBackClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailBackClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backClick();
    }
}
