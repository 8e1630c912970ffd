/*
 * Volley success path for deleting a reply in BrowseTopicActivity. "0000" reloads the replies from
 * the first page and toasts; any other code shows the server's message.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

class DeleteReplyListener implements Response.Listener {

	final BrowseTopicActivity activity;

	DeleteReplyListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	public void handleDeleteResult(ErrorInfo result) {
		if ("0000".equals(result.getErrorCode())) {
			// Paging restarts at page 1 before the replies are reloaded. The toast appears without
			// waiting for that reload.
			activity.pageIndex = 1;
			activity.loadReplies();
			Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT)
					.show();
		} else {
			// A refusal leaves the list and pageIndex untouched.
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleDeleteResult((ErrorInfo) response);
	}
}
