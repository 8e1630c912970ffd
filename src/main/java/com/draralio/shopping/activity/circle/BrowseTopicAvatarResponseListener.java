/*
 * Puts the downloaded bitmap into BrowseTopicActivity's replierHead. Because the response is cast
 * to Bitmap, this listener pairs only with an image request.
 */
package com.draralio.shopping.activity.circle;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * The avatar of the user being answered, above the input bar.
 */
class BrowseTopicAvatarResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	BrowseTopicAvatarResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		activity.replierHead.setImageBitmap((Bitmap) response);
	}
}
