package com.draralio.shopping.activity.order;

import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.umeng.analytics.MobclickAgent;

/**
 * A successful payment logs the analytics event, then closes the detail screen. A failure keeps it
 * open unchanged.
 */
class OrderDetailPayCallback extends OrderPayer {
    final OrderDetailActivity activity4;

    OrderDetailPayCallback(OrderDetailActivity activity, BaseActvityWithLoadDailog baseActivity) {
        super(baseActivity);
        this.activity4 = activity;
    }

    @Override
    public void onPaySuccess() {
        MobclickAgent.onEvent(activity4, "paySuccess");
        activity4.finish();
    }

    @Override
    public void onPayFailed() {
    }
}
