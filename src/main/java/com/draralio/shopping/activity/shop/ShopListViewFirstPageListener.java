/*
 * Handles page-1 responses for ShopListView. The refresh and loading indicators stop first. Code
 * "0000" resets page, hides the empty view and replaces the items, "9999" shows the empty view,
 * and any other code shows the server message.
 */
package com.draralio.shopping.activity.shop;

import android.view.View;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;

class ShopListViewFirstPageListener implements Response.Listener<GoodsList> {
	final ShopListView activity;

	ShopListViewFirstPageListener(ShopListView activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodsList response) {
		handleResponse(response);
	}

	public void handleResponse(GoodsList goodsList) {
		// Both indicators stop before the code is checked, so they end whatever the outcome.
		activity.listView.stopRefresh();
		activity.activity.dismissLoading();
		if (goodsList.getErrorCode().equals("0000")) {
			// Resets the counter so that the next load-more asks for page 2.
			activity.page = 1;
			activity.emptyView.setVisibility(View.GONE);
			activity.handleGoodsList(goodsList, false);
		}else if(goodsList.getErrorCode().equals("9999")){
			// No results: show the empty view
			activity.emptyView.setVisibility(View.VISIBLE);
			
		} else {
			// On this path the empty view and the existing items are left as they were.
			AppUtils.showToast(activity.activity, goodsList.getMessage());
		}
	}
}
