/*
 * Handles the order creation response. The loading indicator is dismissed either way. Error code
 * "0000" passes the signed order string to startPay, and any other code shows the server's
 * message.
 */
package com.draralio.shopping.activity.pay;

import com.android.volley.Response;
import com.draralio.shopping.type.CreateOrderInfo;
import com.draralio.shopping.utils.AppUtils;

class CreateOrderListener implements Response.Listener<CreateOrderInfo> {
    final OrderPayer payer;

    CreateOrderListener(OrderPayer payer) {
        this.payer = payer;
    }

    public void onCreateOrderResponse(CreateOrderInfo createOrderInfo) {
        payer.activity.dismissLoading();

        if (createOrderInfo.getErrorCode().equals("0000")) {
            payer.startPay(createOrderInfo.getOrderResult().getSignString());
        } else {
            AppUtils.showToast(payer.activity, createOrderInfo.getMessage());
        }
    }

    @Override
    public void onResponse(CreateOrderInfo createOrderInfo) {
        onCreateOrderResponse(createOrderInfo);
    }
}
