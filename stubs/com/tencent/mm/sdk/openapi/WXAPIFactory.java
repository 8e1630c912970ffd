package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (billing and sharing service, not served by any
 * registry). WeChat is reported not installed, so pay and share take the app's own "not installed"
 * path and requests go nowhere; only a test's own call to setInstalled(true) changes that.
 */
public class WXAPIFactory {

	private static volatile boolean installed;

	/** For tests only: whether WeChat is reported installed. */
	public static void setInstalled(boolean wxInstalled) {
		installed = wxInstalled;
	}

	/**
	 * Ignores context and appId, and every answer follows only the static flag; sendReq here
	 * checks just for null, while the SDK's sendReq also rejects a request whose checkArgs fails.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				return installed;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return installed;
			}

			@Override
			public boolean registerApp(String id) {
				return installed;
			}

			/** Hands the request to WeChat: possible only when it is installed. */
			@Override
			public boolean sendReq(BaseReq req) {
				return installed && req != null;
			}
		};
	}
}
