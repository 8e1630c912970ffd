/*
 * Turns the list's pull gestures into order-list requests. A pull-down asks for page 1 without
 * touching page, which the refresh listener resets on success. A pull-up increments page before
 * requesting it: page 1 becomes 2, and page 2 is fetched.
 */
package com.draralio.shopping.activity.order;

import com.draralio.shopping.type.OrderListInfo;
import com.draralio.widget.XListViewListener;

class OrderListPullListener implements XListViewListener {
    final OrderListActivity activity;

    OrderListPullListener(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }


    @Override
    public void onRefresh() {
        activity.requestHelper.addRequest(activity.requestPage(1),
                OrderListInfo.class, activity.refreshListener, activity.refreshErrorListener);
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.requestHelper.addRequest(activity.requestPage(activity.page),
                OrderListInfo.class, activity.loadMoreListener, activity.errorListener);
    }
}
