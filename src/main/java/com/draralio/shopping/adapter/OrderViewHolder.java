/*
 * Holds one order row's text views and its three divider layouts, created in
 * OrderListAdapter.getView and set as the row's tag.
 */
package com.draralio.shopping.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder {
    final OrderListAdapter adapter;

    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
    TextView orderNoView;
    TextView statusView;
    TextView timeView;
    TextView countView;
    TextView amountView;
    TextView payTypeView;
    LinearLayout topDivider;
    LinearLayout middleDivider;
    LinearLayout bottomDivider;
}
