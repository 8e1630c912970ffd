/*
 * When the detail screen's checkout button is tapped and the stored cart holds at least one entry,
 * registers the detail activity and opens BuyActivity. With an empty cart it only shows a toast.
 */
package com.draralio.shopping.activity.detail;

import android.view.View;

import com.draralio.shopping.utils.AppUtils;

class BuyClickListener implements View.OnClickListener {
    final DetailActivity activity;

    BuyClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getCartCount() > 0) {
            activity.registerActivity(activity);
            AppUtils.startActivity(activity, BuyActivity.class);
        } else {
            AppUtils.showToast(activity, "请至少选择一个商品");
        }
    }
}
