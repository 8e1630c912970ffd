/*
 * Starts the address screen on click, doing the same as OrderAddressButtonClickListener; the
 * clicked view is not read.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

import com.draralio.shopping.utils.AppUtils;

class OrderAddressClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderAddressClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(activity, AddressActivity.class);
    }
}
