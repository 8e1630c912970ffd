package com.draralio.shopping.base;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;

/**
 * Raw Listener; the cast in onResponse throws ClassCastException for any other type.
 */
class GoodsResponseListener implements Response.Listener {
	final GoodsListFragment fragment;

	GoodsResponseListener(GoodsListFragment fragment) {
		this.fragment = fragment;
	}

	public void handleGoodsList(GoodsList response) {
		fragment.goodsListView.stopLoadMore();
		// Any code other than "0000" counts as failure: pageIndex drops by one and the server
		// message is shown.
		if (response.getErrorCode().equals("0000")) {
			fragment.onGoodsListLoaded(response, true);
		} else {
			fragment.pageIndex--;
			AppUtils.showToast(fragment.activity, response.getMessage());
		}

	}

	@Override
	public void onResponse(Object response) {
		handleGoodsList((GoodsList) response);
	}
}
