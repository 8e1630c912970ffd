/*
 * Toggles the goods list on the order screen. A click shows the list when it is GONE and hides it
 * otherwise, so an INVISIBLE list also becomes GONE.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

class OrderDetailsToggleListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderDetailsToggleListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsList.getVisibility() == View.GONE) {
            activity.goodsList.setVisibility(View.VISIBLE);
        } else {
            activity.goodsList.setVisibility(View.GONE);
        }
    }
}
