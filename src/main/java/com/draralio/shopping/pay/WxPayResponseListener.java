/*
 * Receives the server's prepay reply for WechatPayHelper and either launches payment in the WeChat
 * app or shows the server's message.
 */
package com.draralio.shopping.pay;

import com.android.volley.Response;
import com.draralio.shopping.type.WeixinPayResult;
import com.draralio.shopping.utils.AppUtils;

class WxPayResponseListener implements Response.Listener<WeixinPayResult> {
	
	final WechatPayHelper payHelper;
	
	WxPayResponseListener(WechatPayHelper helper) {
		payHelper = helper;
	}
	
	public void handlePayResult(WeixinPayResult result) {
		payHelper.activity.dismissLoading();
		// "0000" is the only success code accepted. The returned app id is registered with wxApi
		// and stored before sendReq, so the request goes out under the server's id.
		if(result.getErrorCode().equals("0000")) {
			payHelper.wxApi.registerApp(result.getResult().getAppId());
			WechatPayHelper.appId = result.getResult().getAppId();
			payHelper.wxApi.sendReq(payHelper.buildPayReq(result));
		}
		else {
			AppUtils.showToast(payHelper.activity, result.getMessage());
		}
	}

	@Override
	public void onResponse(WeixinPayResult response) {
		handlePayResult(response);
	}
	
}
