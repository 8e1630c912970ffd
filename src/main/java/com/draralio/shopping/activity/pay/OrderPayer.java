/*
 * Runs a payment in two steps. createOrder shows loading and posts the shops, address id and
 * special values. On success, CreateOrderListener calls startPay, which runs the Alipay task on a
 * new thread. The result returns through payHandler, which calls the subclass's onPaySuccess or
 * onPayFailed.
 */
package com.draralio.shopping.activity.pay;

import android.os.Handler;

import com.android.volley.Response;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.type.CreateOrderInfo;

import org.json.JSONObject;

public abstract class OrderPayer {
    BaseActvityWithLoadDailog activity;
    private Response.Listener<CreateOrderInfo> createOrderListener = new CreateOrderListener(this);
    private Response.ErrorListener createOrderErrorListener = new CreateOrderErrorListener(this);
    private ApiClient requestManager;
    /**
     * A Handler made with no Looper binds to the constructing thread, so the payer must be created
     * on a thread with a Looper. Results posted from the payment thread are then handled on that
     * thread.
     */
    Handler payHandler = new PayResultHandler(this);

    public OrderPayer(BaseActvityWithLoadDailog activity) {
        this.activity = activity;

        this.requestManager = ApiClient.getInstance(activity);
    }

    public abstract void onPaySuccess();

    public void startPay(String info) {
        Runnable payRunnable = new PayRunnable(this, info);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void createOrder(String shops, String addrid, String special) {
        activity.showLoading();
        JSONObject params = ApiParams.alipaySecurityParams(requestManager.buildCommonParams(activity), shops, addrid, special);
        requestManager.addRequest(params, CreateOrderInfo.class, createOrderListener, createOrderErrorListener);
    }

    public abstract void onPayFailed();
}
