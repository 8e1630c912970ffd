package com.draralio.shopping.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class HomeErrorListener implements Response.ErrorListener {

	final HomeFragment owner;

	HomeErrorListener(HomeFragment owner0) {
		owner = owner0;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.dismissLoading();
		AppUtils.showToast(owner.activity, "加载数据失败");
	}

}
