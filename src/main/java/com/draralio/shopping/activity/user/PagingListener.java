/*
 * Handles the list's pull-to-refresh and load-more gestures. Refresh always asks for page 1.
 * Load-more raises currentPage before asking for it, so its failure paths must step the page back
 * again.
 */
package com.draralio.shopping.activity.user;

import com.draralio.shopping.type.MyCollectInfo;
import com.draralio.widget.XListViewListener;

class PagingListener implements XListViewListener {
	final MyCollectActivity activity;

	PagingListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// currentPage is not touched here; RefreshResponseListener resets it to 1, and only on
		// success.
		activity.apiClient.addRequest(activity.buildPageRequest(1), MyCollectInfo.class, activity.refreshSuccessListener, activity.errorListener);
	}

	@Override
	public void onLoadMore() {
		activity.currentPage++;
		activity.apiClient.addRequest(activity.buildPageRequest(activity.currentPage), MyCollectInfo.class, activity.loadMoreSuccessListener, activity.loadMoreErrorListener);
	}
}
