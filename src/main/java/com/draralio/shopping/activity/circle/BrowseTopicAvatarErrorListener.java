/*
 * When the avatar request for the user being answered fails, replierHead falls back to the default
 * user drawable.
 */
package com.draralio.shopping.activity.circle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.R;

class BrowseTopicAvatarErrorListener implements Response.ErrorListener {

	final BrowseTopicActivity activity;

	BrowseTopicAvatarErrorListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.replierHead.setImageResource(R.drawable.user_default);
	}
}
