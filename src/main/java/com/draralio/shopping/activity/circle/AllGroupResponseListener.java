/*
 * Volley success path for AllGroupActivity's group list. The response is cast to GroupInfoList,
 * and only error code "0000" counts as success; any other code shows the server's message and ends
 * paging.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.GroupInfoList;
import com.draralio.shopping.type.UserGroupInfo;

import java.util.List;

/**
 * Appends a page of groups; a page shorter than the page size ends the load-more.
 */
class AllGroupResponseListener implements Response.Listener {

	final AllGroupActivity activity;

	AllGroupResponseListener(AllGroupActivity activity) {
		this.activity = activity;
	}

	public void handleGroupList(GroupInfoList result) {
		// The spinner is stopped before the code is checked, so it ends whatever the result.
		activity.listView.stopLoadMore();
		if ("0000".equals(result.getErrorCode())) {
			List<UserGroupInfo> groups = result.getGroupInfos();
			activity.adapter.addItems(groups);
			// The page size is 10. A full page of 10 keeps load-more on, while 7 groups or a null
			// list marks the last page.
			activity.listView.setPullLoadEnable(groups != null && groups.size() >= 10);
		} else {
			activity.listView.setPullLoadEnable(false);
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleGroupList((GroupInfoList) response);
	}
}
