/*
 * Click handler on OrderListActivity that announces the find action to any registered receiver and
 * then closes the list.
 */
package com.draralio.shopping.activity.order;

import android.content.Intent;
import android.view.View;

/**
 * Sends the find broadcast, then closes the order list.
 */
class OrderListFindClickListener implements View.OnClickListener {
    final OrderListActivity activity;

    OrderListFindClickListener(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("com.draralio.shopping.find");
        // Sent before finish, so the broadcast goes out while the activity is still alive.
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
