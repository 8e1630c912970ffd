/*
 * Receives the order detail reply. It hides the loading dialog, then binds the returned order
 * result into the detail screen on the "0000" code, or shows the server message otherwise.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.draralio.shopping.type.OrderDetailInfo;
import com.draralio.shopping.utils.AppUtils;

class OrderDetailResponseListener implements Response.Listener<OrderDetailInfo> {

    final OrderDetailActivity activity;

    OrderDetailResponseListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Loading is dismissed before the branch, so it closes on both outcomes.
     */
    public void onOrderDetailReceived(OrderDetailInfo orderDetailInfo) {
        activity.dismissLoading();
        if (orderDetailInfo.getErrorCode().equals("0000")) {
            activity.bindDetail(orderDetailInfo.getOrderResult());
        } else {
            AppUtils.showToast(activity, orderDetailInfo.getMessage());
        }
    }

    @Override
    public void onResponse(OrderDetailInfo response) {
        onOrderDetailReceived(response);
    }
}
