/*
 * Posted from onResume to put the order list into its refreshing state after a short delay.
 */
package com.draralio.shopping.activity.order;

class OrderListRefreshRunnable implements Runnable {
    final OrderListActivity activity;

    OrderListRefreshRunnable(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public void run() {
        activity.listView.toRefreshing();
    }
}
