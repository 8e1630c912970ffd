/*
 * Handles a delete-order reply on the detail screen. The loading dialog is hidden first, the
 * "0000" code closes the screen, and the server message is then shown for either outcome.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

class OrderDeleteResponseListener implements Response.Listener<ErrorInfo> {

    final OrderDetailActivity activity;

    OrderDeleteResponseListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public void onDeleteResult(ErrorInfo errorInfo) {
        activity.dismissLoading();
        if (errorInfo.getErrorCode().equals("0000")) {
            activity.finish();
        }
        AppUtils.showToast(activity, errorInfo.getMessage());
    }

    @Override
    public void onResponse(ErrorInfo response) {
        onDeleteResult(response);
    }
}
