/*
 * PayTask.pay returns only once the payment finishes, so it runs on the thread that startPay
 * creates. The result string is sent as message 1 to payHandler, where PayResultHandler reads it.
 */
package com.draralio.shopping.activity.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final OrderPayer payer;
    final String orderInfo;

    PayRunnable(OrderPayer payer, String info) {
        this.payer = payer;
        this.orderInfo = info;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(payer.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payer.payHandler.sendMessage(msg);
    }
}
