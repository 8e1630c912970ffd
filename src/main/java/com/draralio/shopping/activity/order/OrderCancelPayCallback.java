/*
 * Payment callbacks for the cancel screen. Success logs a "paySuccess" event with MobclickAgent
 * and returns to the order detail, and failure leaves the screen as it is. The payer superclass
 * works against the loading-dialog activity given separately.
 */
package com.draralio.shopping.activity.order;

import com.draralio.shopping.activity.pay.OrderPayer;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.umeng.analytics.MobclickAgent;

class OrderCancelPayCallback extends OrderPayer {
    final OrderCancelActivity cancelActivity;

    OrderCancelPayCallback(OrderCancelActivity activity, BaseActvityWithLoadDailog baseActivity) {
        super(baseActivity);
        this.cancelActivity = activity;
    }

    @Override
    public void onPaySuccess() {
        MobclickAgent.onEvent(cancelActivity, "paySuccess");
        cancelActivity.goBackToDetail();
    }

    @Override
    public void onPayFailed() {
    }

}
