/*
 * Volley success path for BrowseTopicActivity's replies. It reads the activity's pageIndex at
 * answer time to choose between replacing and appending, and sets load-more from the page's
 * length.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.TopicReplyInfo;
import com.draralio.shopping.type.TopicReplyListInfo;

import java.util.List;

/**
 * A page of replies: page 1 replaces the list, later pages append; a short page ends the
 * load-more.
 */
class BrowseTopicReplyResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	BrowseTopicReplyResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	public void handleReplyList(TopicReplyListInfo result) {
		activity.listView.stopLoadMore();
		if ("0000".equals(result.getErrorCode())) {
			List<TopicReplyInfo> replies = result.getTopicReplyInfoList();
			// Any pageIndex of 1 or less replaces the list. This covers the first load and the
			// reset to 1 made after deleting a reply, so the reload does not duplicate rows.
			if (activity.pageIndex <= 1) {
				activity.replyAdapter.setReplies(replies);
			} else {
				activity.replyAdapter.appendReplies(replies);
			}
			// A full page of 10 keeps load-more on. For example, 4 replies, or a null list, ends
			// paging.
			activity.listView.setPullLoadEnable(replies != null && replies.size() >= 10);
		} else {
			activity.listView.setPullLoadEnable(false);
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleReplyList((TopicReplyListInfo) response);
	}
}
