/*
 * When the preview picture request fails, previewImage shows the placeholder drawable, replacing
 * whatever it showed before.
 */
package com.draralio.shopping.activity.circle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.R;

/**
 * The preview shows the placeholder when the picture cannot be had.
 */
class BrowseTopicPreviewErrorListener implements Response.ErrorListener {

	final BrowseTopicActivity activity;

	BrowseTopicPreviewErrorListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.previewImage.setImageResource(R.drawable.default_holder_fetch_2_0);
	}
}
