/*
 * Volley success path for the upload-token request in EditTopicActivity's publish chain.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.UptokenInfo;

/**
 * With the upload token, the chosen picture is uploaded under a new name.
 */
class EditTopicUptokenResponseListener implements Response.Listener {

	final EditTopicActivity activity;

	EditTopicUptokenResponseListener(EditTopicActivity activity) {
		this.activity = activity;
	}

	public void handleToken(UptokenInfo result) {
		// It needs both "0000" and a non-null result. The upload then uses pictureBitmap, a name
		// from generatePictureName, and the returned token.
		if ("0000".equals(result.getErrorCode()) && result.getResult() != null) {
			activity.uploadPicture(activity.pictureBitmap, activity.generatePictureName(),
					result.getResult().getUpToken());
		} else {
			// Without a token the chain stops here, with the loading dialog dismissed and the
			// server's message shown.
			activity.dismissLoading();
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleToken((UptokenInfo) response);
	}
}
