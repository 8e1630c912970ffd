/*
 * Volley success path for praising a reply in BrowseTopicActivity. It reads the activity's
 * selectedPosition when the answer arrives and flips that reply's praise flag and count in
 * replyAdapter.
 */
package com.draralio.shopping.activity.circle;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

class PraiseReplyResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	PraiseReplyResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	/**
	 * Flips praise on the reply at selectedPosition only after the server confirms.
	 * selectedPosition must still point at the same reply.
	 */
	public void handlePraiseResult(ErrorInfo result) {
		// Any code other than "0000" changes nothing and shows no message.
		if ("0000".equals(result.getErrorCode())) {
			// 点赞回复
			if ("0".equals(activity.replyAdapter
					.getReply(activity.selectedPosition).getIsHasPraise())) {
				// "0" means not yet praised, so the flag becomes "1" and the count goes up by one.
				activity.replyAdapter.getReply(activity.selectedPosition)
						.setIsHasPraise("1");
				// The count is stored as a decimal string, for example "4" becomes "5". A
				// non-numeric count throws NumberFormatException.
				int count = Integer.parseInt(activity.replyAdapter
						.getReply(activity.selectedPosition).getPraiseCount()) + 1;
				activity.replyAdapter.getReply(activity.selectedPosition)
						.setPraiseCount(count + "");
				// The adapter is told to redraw, so the row shows the new count and state.
				activity.replyAdapter.notifyDataSetChanged();
			} else {
				// Any flag other than "0" is treated as praised: it becomes "0" and the count
				// drops by one, for example "5" to "4".
				activity.replyAdapter.getReply(activity.selectedPosition)
						.setIsHasPraise("0");
				int count = Integer.parseInt(activity.replyAdapter
						.getReply(activity.selectedPosition).getPraiseCount()) - 1;
				activity.replyAdapter.getReply(activity.selectedPosition)
						.setPraiseCount(count + "");
				activity.replyAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handlePraiseResult((ErrorInfo) response);
	}

}
