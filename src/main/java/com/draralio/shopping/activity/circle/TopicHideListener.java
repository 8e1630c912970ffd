/*
 * Handles the result of hiding a topic on BrowseTopicActivity. On 0000 it shows the content layout
 * and hides the list, group entry, input bar and the more and collect buttons, leaving only that
 * layout; otherwise it toasts the server message.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

class TopicHideListener implements Response.Listener {

	final BrowseTopicActivity activity;

	TopicHideListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	public void handleHideResult(ErrorInfo result) {
		if ("0000".equals(result.getErrorCode())) {
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.groupEntry.setVisibility(View.GONE);
			activity.inputBar.setVisibility(View.GONE);
			activity.moreButton.setVisibility(View.GONE);
			activity.collectButton.setVisibility(View.GONE);
		} else {
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleHideResult((ErrorInfo) response);

	}
}
