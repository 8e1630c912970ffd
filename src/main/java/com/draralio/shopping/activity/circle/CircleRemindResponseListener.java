/*
 * Volley success path for CircleRemindActivity's reminders. It stops both indicators, then
 * branches on the error code: "0000" fills the list, "1001" ends paging, and anything else ends
 * paging with the server's message. pageIndex, read at answer time, decides between replace and
 * append and whether the empty view appears.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.CircleRemindInfos;

import java.util.List;

/**
 * A page of reminders, handled as CircleMessageListListener handles a page of topics: "1001" on
 * the first page means there are none.
 */
class CircleRemindResponseListener implements Response.Listener {

	final CircleRemindActivity activity;

	CircleRemindResponseListener(CircleRemindActivity activity) {
		this.activity = activity;
	}

	public void handleRemindList(CircleRemindInfos result) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		if ("0000".equals(result.getErrorCode())) {
			// A successful page shows the list and hides contentLayout, the view shown when there
			// are no reminders.
			activity.listView.setVisibility(View.VISIBLE);
			activity.contentLayout.setVisibility(View.GONE);
			List<CircleRemindInfos.CircleRemindInfo> infos = result.getRemindInfos();
			// Page 1 replaces the items, so a refresh does not duplicate them; page 2 and later
			// append.
			if (activity.pageIndex == 1) {
				activity.adapter.setItems(infos);
			} else {
				activity.adapter.addItems(infos);
			}
			// A full page of 10 keeps load-more on, while a shorter page or a null list ends it.
			activity.listView.setPullLoadEnable(infos != null && infos.size() >= 10);
		} else if ("1001".equals(result.getErrorCode())) {
			// On a later page "1001" only ends paging and keeps the rows already shown.
			activity.listView.setPullLoadEnable(false);
			if (activity.pageIndex == 1) {
				activity.listView.setVisibility(View.GONE);
				activity.contentLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.listView.setPullLoadEnable(false);
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleRemindList((CircleRemindInfos) response);
	}
}
