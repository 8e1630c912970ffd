/*
 * Handles the category list response. The loading indicator is hidden on every response. An error
 * code of "0000" stores the categories in the fragment, attaches the tab callback and builds the
 * tabs; any other code shows the server message as a toast.
 */
package com.draralio.shopping.activity.find;

import com.android.volley.Response;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.type.FindListInfo;
import com.draralio.shopping.utils.AppUtils;

class FindResponseListener implements Response.Listener<FindListInfo> {
	final FindFragment fragment;

	FindResponseListener(FindFragment fragment) {
		this.fragment = fragment;
	}

	public void handleResult(FindListInfo json) {
		((MainActivity) this.fragment.getActivity()).dismissLoading();
		if (json.getErrorCode().equals("0000")) {
			this.fragment.categories = json.getItemList();
			this.fragment.presenter.setListener(new CategoryItemCallback(this));
			this.fragment.presenter.setItems(this.fragment.categories, this.fragment.listContainer, true);
			this.fragment.updatePullMode();
		} else {
			AppUtils.showToast(this.fragment.activity, json.getMessage());
		}
	}

	public void onResponse(FindListInfo paramLists) {
		handleResult(paramLists);
	}
}
