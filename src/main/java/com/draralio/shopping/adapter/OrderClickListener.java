/*
 * Opens OrderDetailActivity for the order captured when its row was built, passing the order's id
 * under "id" and false under "isSave", and starting it from the adapter's activity.
 */
package com.draralio.shopping.adapter;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.order.OrderDetailActivity;
import com.draralio.shopping.type.OrderListInfo;

class OrderClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderListInfo.OrderResult order;

    OrderClickListener(OrderListAdapter adapter, OrderListInfo.OrderResult order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, OrderDetailActivity.class);
        intent.putExtra("id", order.getId());
        intent.putExtra("isSave", false);
        adapter.activity.startActivity(intent);
    }
}
