/*
 * Holds the subviews of one goods row, looked up once in GoodsListAdapter.newView and stored as
 * the row's tag so bindView can refill them without further lookups.
 */
package com.draralio.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class GoodsViewHolder {

    final GoodsListAdapter adapter;

    GoodsViewHolder(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }

    NetworkImageView image;
    TextView couponPriceView;
    TextView priceView;
    TextView marketPriceView;

    TextView tagView;
    TextView reasonView;

    View itemView;
    TextView discountView;
    View dividerView;

    TextView titleView;
}
