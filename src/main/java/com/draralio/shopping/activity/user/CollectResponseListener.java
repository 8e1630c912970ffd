/*
 * Handles the server reply to a cancel-collection request for MyCollectActivity. The loading
 * dialog always closes first. Error code "0000" then removes the checked items, and any other code
 * shows the server's message.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response;
import com.draralio.shopping.type.CollectInfo;
import com.draralio.shopping.utils.AppUtils;

class CollectResponseListener implements Response.Listener {
	final MyCollectActivity activity;
	CollectResponseListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	public void handleResponse(CollectInfo result) {
		activity.dismissLoading();
		if(result.getErrorCode().equals("0000")) {
			// removeChecked runs only on success. Any other code shows the server's message.
			activity.removeChecked();
		} else {
			AppUtils.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void onResponse(Object o) {
		handleResponse((CollectInfo)o);
	}
}
