/*
 * Reports a failed prepay request by dismissing the activity's loading dialog and then showing the
 * Volley error message as a toast.
 */
package com.draralio.shopping.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class WxPayErrorListener implements Response.ErrorListener {
	
	final WechatPayHelper payHelper;
	
	WxPayErrorListener(WechatPayHelper payHelper) {
		this.payHelper = payHelper;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		payHelper.activity.dismissLoading();
		AppUtils.showToast(payHelper.activity, error.getMessage());
	}

}
