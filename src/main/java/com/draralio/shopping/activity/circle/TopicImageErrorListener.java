/*
 * Volley error callback for the topic picture request. It ignores the error details and shows the
 * default avatar drawable in the activity's topic image view.
 */
package com.draralio.shopping.activity.circle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.R;

class TopicImageErrorListener implements Response.ErrorListener {

	final TopicDetailListener topicListener;

	TopicImageErrorListener(TopicDetailListener topicListener) {
		this.topicListener = topicListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		topicListener.activity.topicImage.setImageResource(R.drawable.default_avatar);
	}

}
