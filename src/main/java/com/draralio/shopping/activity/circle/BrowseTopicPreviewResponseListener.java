/*
 * Sets the received bitmap on previewImage. Because the Object response is cast to Bitmap, this
 * listener pairs only with an image request.
 */
package com.draralio.shopping.activity.circle;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * Shows the topic's picture full size in the preview.
 */
class BrowseTopicPreviewResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	BrowseTopicPreviewResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		activity.previewImage.setImageBitmap((Bitmap) response);
	}
}
