/*
 * Handles the order-creation reply and starts payment. On the "0000" code it records orderId and
 * buyRemind on the activity, then branches on the checkboxes. The first box stores the sign string
 * and hands it to orderPayer. The second pays the summed amount through WechatPayHelper. With
 * neither box checked, the server message is shown, the success screen opens and the order screen
 * closes. Any other code only shows the message.
 */
package com.draralio.shopping.activity.order;

import android.text.TextUtils;

import com.android.volley.Response;
import com.draralio.shopping.pay.WechatPayHelper;
import com.draralio.shopping.type.CreateOrderInfo;
import com.draralio.shopping.utils.AppUtils;

class OrderCreateResponseListener implements Response.Listener<CreateOrderInfo> {

    final OrderActivity activity;

    OrderCreateResponseListener(OrderActivity activity) {
        this.activity = activity;
    }

    public void onCreateOrderSuccess(CreateOrderInfo createOrderInfo) {
        activity.dismissLoading();
        if (createOrderInfo.getErrorCode().equals("0000")) {
            activity.orderId = createOrderInfo.getOrderResult().getOrderId();
            activity.buyRemind = createOrderInfo.getOrderResult().getBuyRemind();
            if (activity.alipayCheckBox.isChecked()) {
                activity.signString = createOrderInfo.getOrderResult().getSignString();
                // An empty sign string starts no payment and leaves the screen open with no
                // message.
                if (!TextUtils.isEmpty(activity.signString)) {
                    activity.orderPayer.startPay(activity.signString);
                }
            } else if (activity.wxCheckBox.isChecked()) {
                String orderId = createOrderInfo.getOrderResult().getOrderId();
                WechatPayHelper payer2 = new WechatPayHelper(activity);
                if (payer2.isWeixinAvailable()) {
                    // Goods amount plus mail amount as integers, e.g. "2000" and "500" give
                    // "2500"; both fields must hold integer strings or parseInt throws.
                    String amount = "" + (Integer.parseInt(activity.orderInfo.getAmount()) + Integer.parseInt(activity.orderInfo.getMailAmount()));
                    payer2.pay(amount, orderId);
                } else {
                    AppUtils.showToast(activity, "未安装微信或微信版本过低");
                }

            } else {
                AppUtils.showToast(activity, createOrderInfo.getMessage());
                activity.openOrderSuccess(activity.orderId, activity.buyRemind);
                activity.finish();
            }
        } else {
            AppUtils.showToast(activity, createOrderInfo.getMessage());
        }
    }

    @Override
    public void onResponse(CreateOrderInfo response) {
        onCreateOrderSuccess(response);
    }
}
