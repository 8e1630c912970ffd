/*
 * Pull callbacks for ShopListActivity. A refresh always requests page 1 and goes to the first-page
 * listener. A load-more raises page and requests it through the more-page listener.
 */
package com.draralio.shopping.activity.shop;

import android.util.Log;

import com.draralio.shopping.type.GoodsList;
import com.draralio.widget.PullListener;

import org.json.JSONObject;

class ShopListPullListener implements PullListener {
	final ShopListActivity activity;

	ShopListPullListener(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Log.e("onRefresh", "+++onRefresh");
		// A refresh does not change page; the counter is reset to 1 only when the response
		// succeeds.
		JSONObject params = activity.createRequestParams(activity.category, 1);
		activity.requestManager.addRequest(params, GoodsList.class, activity.firstPageListener, activity.refreshErrorListener);
	}

	@Override
	public void onLoadMore() {
		Log.e("onLoadMore", "onLoadMore");
		// The increment comes before the request is built, so page 1 leads to a request for
		// pageIndex "2".
		activity.page++;
		JSONObject params = activity.createRequestParams(activity.category, activity.page);
		activity.requestManager.addRequest(params, GoodsList.class, activity.morePageListener, activity.errorListener);
	}
}
