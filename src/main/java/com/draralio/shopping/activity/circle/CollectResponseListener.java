/*
 * Applies the result of a collect request to BrowseTopicActivity. On code 0000 the collect button
 * icon follows the topic's isHasCollect flag; otherwise the server message is toasted.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.type.ErrorInfo;

class CollectResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	CollectResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	public void handleCollectResult(ErrorInfo result) {
		if ("0000".equals(result.getErrorCode())) {
			// The flag is not changed here, so the icon shows whatever value activity.topic holds
			// when the response arrives.
			if ("1".equals(activity.topic.getIsHasCollect())) {
				activity.collectButton
						.setBackgroundResource(R.drawable.shop_circle_message_collected);
			} else {
				activity.collectButton
						.setBackgroundResource(R.drawable.shop_circle_message_collect);
			}
		} else {
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleCollectResult((ErrorInfo) response);
	}

}
