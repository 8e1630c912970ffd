/*
 * Handles a refresh reply. It always stops the refresh header first. On "0000" it stamps the
 * refresh time, resets currentPage to 1 and passes the items to appendItems with false, where
 * load-more passes true.
 */
package com.draralio.shopping.activity.user;

import android.view.View;

import com.android.volley.Response;
import com.draralio.shopping.type.MyCollectInfo;
import com.draralio.shopping.utils.AppUtils;

class RefreshResponseListener implements Response.Listener {

	final MyCollectActivity activity;
	RefreshResponseListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	public void handleRefreshResponse(MyCollectInfo result) {
		activity.listView.stopRefresh();
		if(result.getErrorCode().equals("0000")) {
			activity.listView.setLastRefreshTime(AppUtils.getCurrentTime());
			activity.currentPage = 1;
			activity.appendItems(result, false);
		} else if(result.getErrorCode().equals("1001")) {
			// Code "1001" makes rootLayout visible instead of showing a toast; the list is left
			// unchanged.
			activity.rootLayout.setVisibility(View.VISIBLE);
		} else {
			AppUtils.showToast(activity.activity, result.getMessage());
		}
	}

	@Override
	public void onResponse(Object response) {
		handleRefreshResponse((MyCollectInfo)response);
	}
}
