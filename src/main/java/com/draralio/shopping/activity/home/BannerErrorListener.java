/*
 * Error handler for the banner advert request that shows a failure toast in the owning builder's
 * activity.
 */
package com.draralio.shopping.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class BannerErrorListener implements Response.ErrorListener {

	final BannerAdvertBuilder owner;

	BannerErrorListener(BannerAdvertBuilder owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		AppUtils.showToast(owner.activity, "加载数据失败");
	}

}
