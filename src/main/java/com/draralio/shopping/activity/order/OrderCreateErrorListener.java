/*
 * When the order-creation request fails, only the loading dialog is hidden; no message is shown
 * and the order screen stays open.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderCreateErrorListener implements Response.ErrorListener {

    final OrderActivity activity;

    OrderCreateErrorListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissLoading();
    }
}
