/*
 * When an order detail request fails, only the loading dialog is hidden; the detail views stay
 * unbound and no message appears.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderDetailErrorListener implements Response.ErrorListener {

    final OrderDetailActivity activity;

    OrderDetailErrorListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissLoading();
    }
}
