/*
 * Handles the server result of posting a reply on BrowseTopicActivity.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

class ReplyResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	ReplyResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	public void handleReplyResult(ErrorInfo result) {
		// On 0000 the input text and the replyId target are cleared, and replies reload from page
		// 1. On 9999 the message is toasted, and any other code produces no feedback.
		if ("0000".equals(result.getErrorCode())) {
			activity.replyEdit.setText("");
			activity.replyId = "";
			activity.pageIndex = 1;
			activity.loadReplies();
			Toast.makeText(activity, "回复成功", Toast.LENGTH_SHORT)
					.show();
		} else if ("9999".equals(result.getErrorCode())) {
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleReplyResult((ErrorInfo) response);
	}

}
