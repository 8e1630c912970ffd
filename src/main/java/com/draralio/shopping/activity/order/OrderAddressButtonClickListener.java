/*
 * Opens the address screen from the order screen through AppUtils.startActivity when the button is
 * clicked; no other state is kept.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

import com.draralio.shopping.utils.AppUtils;

class OrderAddressButtonClickListener implements  View.OnClickListener {
    final OrderActivity activity;

    OrderAddressButtonClickListener(OrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        AppUtils.startActivity(activity, AddressActivity.class);
    }
}
