package com.draralio.shopping.activity.order;

import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.umeng.analytics.MobclickAgent;

/**
 * Payment outcome for a newly created order. Success opens the order success screen, failure the
 * unpaid-order screen; both then close the ordering screen.
 */
class OrderPayCallback extends OrderPayer {
    final OrderActivity orderActivity;

    OrderPayCallback(OrderActivity activity, BaseActvityWithLoadDailog baseActivity) {
        super(baseActivity);
        this.orderActivity = activity;
    }

    @Override
    public void onPaySuccess() {
        MobclickAgent.onEvent(orderActivity, "paySuccess");
        orderActivity.openOrderSuccess(orderActivity.orderId, orderActivity.buyRemind);
        orderActivity.finish();
    }

    @Override
    public void onPayFailed() {
        // The failure path passes the sign string and the shown total rather than the buy remind.
        orderActivity.openOrderCancel(orderActivity.orderId, orderActivity.signString, orderActivity.payAmountView.getText().toString());
        orderActivity.finish();
    }
}
