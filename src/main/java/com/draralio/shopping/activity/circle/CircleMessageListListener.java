/*
 * Handles a Volley response for one page of circle messages. It stops the list's refresh and
 * load-more spinners, then fills or extends the adapter, shows the empty layout, or toasts the
 * server message, depending on the error code and the activity's pageIndex.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.CircleMessageListInfos;

import java.util.List;

class CircleMessageListListener implements Response.Listener {

	final CircleMessageListActivity activity;

	CircleMessageListListener(CircleMessageListActivity activity) {
		this.activity = activity;
	}

	public void handleMessageList(CircleMessageListInfos result) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		if (result.getErrorCode().equals("0000")) {
			activity.listView.setVisibility(View.VISIBLE);
			List<CircleMessageListInfos.CircleMessageListInfo> infos = result.getMsgInfos();
			// Page 1 replaces the adapter items and later pages append. A page with fewer than 10
			// items, such as 7, turns pull-to-load off.
			if (activity.pageIndex == 1) {
				activity.adapter.setItems(infos);
			} else {
				activity.adapter.addItems(infos);
			}
			// 不足一页时关闭加载更多
			if (infos.size() < 10)
				activity.listView.setPullLoadEnable(false);
			else
				activity.listView.setPullLoadEnable(true);

		} else if ("1001".equals(result.getErrorCode())) {
			// Only page 1 swaps the list for the content layout, so earlier items stay visible if
			// a later page returns 1001.
			if (activity.pageIndex == 1) {
				activity.listView.setVisibility(View.GONE);
				activity.contentLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.listView.setPullLoadEnable(false);
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void onResponse(Object response) {
		handleMessageList((CircleMessageListInfos) response);
	}

}
