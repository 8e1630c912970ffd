/*
 * Handles a load-more page reply. It stops the footer spinner first, then on "0000" passes the
 * items to appendItems with true. On any other code it steps currentPage back, undoing
 * PagingListener's increment, and shows the server's message.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response;
import com.draralio.shopping.type.MyCollectInfo;
import com.draralio.shopping.utils.AppUtils;

class LoadMoreResponseListener implements Response.Listener {
	final MyCollectActivity activity;
	LoadMoreResponseListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	public void handleLoadMoreResponse(MyCollectInfo result) {
		activity.listView.stopLoadMore();
		if(result.getErrorCode().equals("0000")) {
			activity.appendItems(result, true);
		} else {
			activity.currentPage--;
			AppUtils.showToast(activity.activity, result.getMessage());
		}
	}

	@Override
	public void onResponse(Object response) {
		handleLoadMoreResponse((MyCollectInfo)response);
	}
}
