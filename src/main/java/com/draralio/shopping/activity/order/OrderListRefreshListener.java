/*
 * Handles a refresh (page 1) response after stopping the header spinner. Code "0000" stamps the
 * refresh time, resets page to 1 and replaces the rows. Code "1001" shows the empty views and
 * leaves the existing rows as they are. Any other code shows the server message as a toast.
 */
package com.draralio.shopping.activity.order;

import android.view.View;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.OrderListInfo;
import com.draralio.shopping.utils.AppUtils;

class OrderListRefreshListener implements Listener<OrderListInfo> {
    final OrderListActivity activity;

    OrderListRefreshListener(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    public void onRefreshResult(OrderListInfo response) {
        activity.listView.stopRefresh();

        if (response.getErrorCode().equals("0000")) {
            activity.listView.setLastRefreshTime(AppUtils.getCurrentTime());

            activity.page = 1;

            activity.showOrders(response, false);
        } else if (response.getErrorCode().equals("1001")) {
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showToast(activity.self, response.getMessage());
        }
    }

    @Override
    public void onResponse(OrderListInfo response) {
        onRefreshResult(response);
    }
}
