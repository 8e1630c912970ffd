/*
 * Volley success callback for the topic picture request. It casts the response to a Bitmap and
 * places it in the activity's topic image view.
 */
package com.draralio.shopping.activity.circle;

import android.graphics.Bitmap;

import com.android.volley.Response;

class TopicImageListener implements Response.Listener {

	final TopicDetailListener topicListener;

	TopicImageListener(TopicDetailListener topicListener) {
		this.topicListener = topicListener;
	}

	public void showImage(Bitmap photo) {
		topicListener.activity.topicImage.setImageBitmap(photo);
	}

	@Override
	public void onResponse(Object response) {
		showImage((Bitmap) response);
	}

}
