/*
 * Handles a load-more response. The footer spinner is stopped first in every case. Code "0000"
 * appends the orders; any other code steps page back by one and shows the server message, so the
 * next pull asks for the same page again.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.OrderListInfo;
import com.draralio.shopping.utils.AppUtils;

class OrderListLoadMoreListener implements Listener<OrderListInfo> {
    final OrderListActivity activity;

    OrderListLoadMoreListener(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    public void onLoadMoreResult(OrderListInfo response) {
        activity.listView.stopLoadMore();
        if ((response.getErrorCode()).equals("0000")) {
            activity.showOrders(response, true);
        } else {
            activity.page--;
            AppUtils.showToast(activity.self, response.getMessage());
        }
    }

    @Override
    public void onResponse(OrderListInfo response) {
        onLoadMoreResult(response);
    }
}
