/*
 * Error handler for the home-page request that hides the fragment's loading indicator and then
 * shows a failure toast.
 */
package com.draralio.shopping.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class HomeErrorListener implements Response.ErrorListener {

	final HomeFragment owner;

	HomeErrorListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.dismissLoading();
		AppUtils.showToast(owner.activity, "加载数据失败");
	}

}
