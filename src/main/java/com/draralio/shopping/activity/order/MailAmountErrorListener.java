/*
 * Hides the order screen's loading dialog when the mail-amount request fails; the fee and total
 * views keep their old text and no message appears.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MailAmountErrorListener implements Response.ErrorListener {

    final OrderActivity activity;

    MailAmountErrorListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissLoading();
    }
}
