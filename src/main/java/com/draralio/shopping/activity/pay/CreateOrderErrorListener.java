/*
 * When the order creation request fails, only the payer's loading indicator is dismissed; the user
 * sees no message.
 */
package com.draralio.shopping.activity.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CreateOrderErrorListener implements Response.ErrorListener {
    final OrderPayer payer;

    CreateOrderErrorListener(OrderPayer payer) {
        this.payer = payer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        payer.activity.dismissLoading();
    }
}
