/*
 * Payment outcome for an order paid from its detail screen. Success logs a "paySuccess" event with
 * MobclickAgent and closes the detail screen, and failure does nothing. The payer superclass uses
 * the loading-dialog activity given separately.
 */
package com.draralio.shopping.activity.order;

import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.umeng.analytics.MobclickAgent;

class OrderDetailPayCallback extends OrderPayer {
    final OrderDetailActivity detailActivity;

    OrderDetailPayCallback(OrderDetailActivity activity, BaseActvityWithLoadDailog baseActivity) {
        super(baseActivity);
        this.detailActivity = activity;
    }

    @Override
    public void onPaySuccess() {
        MobclickAgent.onEvent(detailActivity, "paySuccess");
        detailActivity.finish();
    }

    @Override
    public void onPayFailed() {
    }
}
