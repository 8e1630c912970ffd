/*
 * Handles the reply to the goods list's first-page request. The refresh indicator always stops.
 * Only errorCode "0000" resets pageIndex to 1 and passes the list on; any other code shows the
 * server's message as a toast.
 */
package com.draralio.shopping.base;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;

/**
 * First page of GoodsListFragment; the load-more twin is GoodsResponseListener.
 */
class GoodsRefreshListener implements Response.Listener<GoodsList> {
	final GoodsListFragment fragment;

	GoodsRefreshListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(GoodsList response) {
		fragment.goodsListView.stopRefresh();
		if (response.getErrorCode().equals("0000")) {
			fragment.pageIndex = 1;
			fragment.onGoodsListLoaded(response, false);
		} else {
			AppUtils.showToast(fragment.activity, response.getMessage());
		}
	}
}
