/*
 * One listener class serves the detail screen's action buttons, and the actionType fixed at
 * construction picks the action. 1 submits a cancel action, 2 pays for the order and 3 deletes it;
 * any other value does nothing. For payment, payType is compared with two label strings to pick
 * the payer, and a label matching neither makes the click do nothing.
 */
package com.draralio.shopping.activity.order;

import android.text.TextUtils;
import android.view.View;

import com.draralio.shopping.state.AppState;
import com.draralio.shopping.utils.AppUtils;

class OrderDetailPayClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final String payType;
    final int actionType;

    OrderDetailPayClickListener(OrderDetailActivity activity,
                                int actionType, String payType) {
        this.activity = activity;
        this.actionType = actionType;
        this.payType = payType;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 1:
                activity.submitOrderAction("cancel", activity.orderId);
                break;
            case 2:
                if (payType.equals("支付宝")) {
                    // reuse an existing sign string, otherwise request a new one
                    if (!TextUtils.isEmpty(activity.signString)) {
                        activity.orderPayer.startPay(activity.signString);
                    } else {
                        // createOrder gets AppState.userNo, totalAmount and orderId, and is
                        // reached only when no sign string is stored yet.
                        activity.orderPayer.createOrder(AppState.userNo, activity.totalAmount, activity.orderId);
                    }
                } else if (payType.equals("微信支付")) {
                    if (activity.payHelper.isWeixinAvailable()) {
                        // totalAmount is sent in its string form, e.g. 2500 becomes "2500".
                        activity.payHelper.pay((activity.totalAmount) + "", activity.orderId);
                    } else {
                        AppUtils.showToast(activity, "未安装微信或微信版本过低");
                    }
                }
                break;
            case 3:
                activity.deleteOrder("delete", activity.orderId);
                break;
        }
    }
}
