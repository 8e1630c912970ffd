package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Stand-in for the WeChat SDK's IWXAPI (billing and sharing service): the members the app calls. */
public interface IWXAPI {

	/**
	 * Only four members here; the SDK's IWXAPI also has handleIntent, openWXApp and unregisterApp.
	 */
	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);
}
