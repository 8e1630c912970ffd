package com.draralio.shopping.activity.shop;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;

class ShopListFirstPageListener implements Response.Listener<GoodsList> {
	final ShopListActivity activity;

	ShopListFirstPageListener(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodsList response) {
		handleResponse(response);
	}

	/**
	 * The refresh indicator stops whatever the code is. Only "0000" counts as success and resets
	 * page to 1.
	 */
	public void handleResponse(GoodsList localObject) {
		activity.goodsListView.stopRefresh();
		if (localObject.getErrorCode().equals("0000")) {
			activity.page = 1;
			activity.handleGoodsList(localObject, false);
		} else {
			AppUtils.showToast(activity.activity, localObject.getMessage());
		}
	}
}
