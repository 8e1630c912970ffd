/*
 * Handles the server's reply to an order change request for OrderDetailActivity. onResponse simply
 * forwards the reply to onDeleteResult.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * On "0000" it reloads the detail and leaves the loading dialog up. Any other code hides the
 * dialog and toasts the server message.
 */
class OrderCancelResponseListener implements Listener<ErrorInfo> {
    final OrderDetailActivity activity;

    OrderCancelResponseListener(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    public void onDeleteResult(ErrorInfo response) {

        if (response.getErrorCode().equals("0000")) {
            // Reloading with the activity's own orderId redraws the page with the order's new
            // state.
            activity.loadDetail(activity.orderId);
        } else {
            activity.dismissLoading();
            AppUtils.showToast(activity, response.getMessage());
        }
    }

    @Override
    public void onResponse(ErrorInfo response) {
        onDeleteResult(response);
    }
}
