/*
 * Volley success path for praising the topic. It reads praiseState, which the activity has already
 * switched, and on success moves the count text, its colour and the icon to match.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * Answer to praising the topic: praiseState already holds the new state ("1" praised), so the
 * count moves by one and the icon follows; a refusal puts the state back.
 */
class BrowseTopicLikeResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	BrowseTopicLikeResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	public void handleLikeResult(ErrorInfo result) {
		// The praised flag describes the state just requested, not the state before the tap.
		boolean praised = "1".equals(activity.praiseState);
		if (!"0000".equals(result.getErrorCode())) {
			// On refusal the flag is flipped back, for example "1" becomes "0". The count and icon
			// are left as they were, because they change only on success.
			activity.praiseState = praised ? "0" : "1";
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
			return;
		}
		// For example, text "12" becomes 13 when praised and 11 when unpraised. The clamp below
		// keeps an unpraise of "0" at 0.
		int count = AppUtils.toInt(activity.praiseCount.getText().toString()) + (praised ? 1 : -1);
		activity.praiseCount.setText(String.valueOf(Math.max(count, 0)));
		// Praised shows blue text with the praised icon; unpraised shows dark gray text with the
		// plain icon.
		activity.praiseCount.setTextColor(activity.getResources().getColor(praised ? R.color.blue : R.color.gray_dark));
		activity.praiseIcon.setBackgroundResource(praised ? R.drawable.shop_circle_message_praised
				: R.drawable.shop_circle_message_praise);
	}

	@Override
	public void onResponse(Object response) {
		handleLikeResult((ErrorInfo) response);
	}
}
