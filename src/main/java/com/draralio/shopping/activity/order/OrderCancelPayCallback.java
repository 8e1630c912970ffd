package com.draralio.shopping.activity.order;

import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.umeng.analytics.MobclickAgent;

/**
 * A successful payment logs the event and returns to the detail. A failed payment leaves this
 * screen as it is.
 */
class OrderCancelPayCallback extends OrderPayer {
    final OrderCancelActivity activity3;

    OrderCancelPayCallback(OrderCancelActivity activity, BaseActvityWithLoadDailog baseActivity) {
        super(baseActivity);
        this.activity3 = activity;
    }

    @Override
    public void onPaySuccess() {
        MobclickAgent.onEvent(activity3, "paySuccess");
        activity3.goBackToDetail();
    }

    @Override
    public void onPayFailed() {
    }

}
