package com.draralio.shopping.activity.order;

import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.umeng.analytics.MobclickAgent;

/**
 * Payment outcome for a newly created order. Both outcomes open the order detail and then close
 * the ordering screen.
 */
class OrderPayCallback extends OrderPayer {
    final OrderActivity activity2;

    OrderPayCallback(OrderActivity activity, BaseActvityWithLoadDailog baseActivity) {
        super(baseActivity);
        this.activity2 = activity;
    }

    @Override
    public void onPaySuccess() {
        MobclickAgent.onEvent(activity2, "paySuccess");
        activity2.openOrderSuccess(activity2.orderId, activity2.buyRemind);
        activity2.finish();
    }

    @Override
    public void onPayFailed() {
        // The failure path passes the sign string and the shown total rather than the buy remind.
        activity2.openOrderCancel(activity2.orderId, activity2.signString, activity2.payAmountView.getText().toString());
        activity2.finish();
    }
}
