/*
 * Handles payment outcomes on the handler's thread. Message 1 carries the raw result string from
 * PayRunnable. A pending-confirmation status calls neither callback, so the subclass hears nothing
 * more for that payment. Message 2 only shows its object in a toast.
 */
package com.draralio.shopping.activity.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayResultHandler extends Handler {
    final OrderPayer payer;

    PayResultHandler(OrderPayer payer) {
        this.payer = payer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // A null or unexpected status matches none of the codes and ends in the failure
                // branch, because TextUtils.equals accepts null.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parse();

                String resultInfo = payResult.getResultStatus();

                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    payer.onPaySuccess();
                    Toast.makeText(payer.activity, "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultInfo, "8000")) {
                        Toast.makeText(payer.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 用户中途取消
                        payer.onPayFailed();
                        Toast.makeText(payer.activity, "中途取消支付,重新支付完成订单", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        payer.onPayFailed();
                        Toast.makeText(payer.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                Toast.makeText(payer.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
