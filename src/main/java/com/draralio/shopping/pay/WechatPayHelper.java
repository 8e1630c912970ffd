/*
 * Starts a WeChat payment in two steps. First, pay asks the app server for prepay data through
 * ApiClient. Then WxPayResponseListener turns a successful reply into a PayReq via buildPayReq and
 * sends it to the WeChat app through wxApi. dismissLoading runs on both the success and the error
 * path, and failures reach the activity as a toast.
 */
package com.draralio.shopping.pay;

import com.android.volley.Response;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.WeixinPayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WechatPayHelper {

	private Response.Listener<WeixinPayResult> successListener = new WxPayResponseListener(this);
	private Response.ErrorListener errorListener= new WxPayErrorListener(this);
	
	/**
	 * Static, and overwritten with the app id from each successful server reply, so it holds the
	 * latest id returned rather than this default.
	 */
	public static String appId = "YOUR_WECHAT_APP_ID";
	IWXAPI wxApi;
	
	/**
	 * Static, so only the most recent order id survives; a second pay call replaces the first
	 * one's id.
	 */
	public static String orderId;

	BaseActvityWithLoadDailog activity;
	
	public WechatPayHelper(BaseActvityWithLoadDailog activity) {
		this.activity = activity;
		wxApi = WXAPIFactory.createWXAPI(activity, appId);
	}
	
	
	final PayReq buildPayReq(WeixinPayResult result) {
		PayReq request = new PayReq();
		request.appId = result.getResult().getAppId();
		request.partnerId = result.getResult().getPartnerId();
		request.prepayId = result.getResult().getPrepayId();
		request.packageValue = result.getResult().getPackageInfo();
		request.nonceStr = result.getResult().getNonceStr();
		request.timeStamp = result.getResult().getTimeStamp();
		request.sign = result.getResult().getSign();
		return request;
	}
	
	public void pay(String amount, String orderId) {
		WechatPayHelper.orderId = orderId;
		ApiClient apiClient = ApiClient.getInstance(activity);
		JSONObject params = ApiParams.wxPayParams(apiClient.buildCommonParams(activity), AppState.userNo, amount, orderId);
		apiClient.addRequest(params, WeixinPayResult.class, successListener , errorListener );
	}
	
	public boolean isWeixinAvailable() {
		return wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
	}
	
}
