/*
 * Volley success path for sending the topic from EditTopicActivity.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

/**
 * Answer to publishing or updating the topic: done closes the form.
 */
class EditTopicSubmitResponseListener implements Response.Listener {

	final EditTopicActivity activity;

	EditTopicSubmitResponseListener(EditTopicActivity activity) {
		this.activity = activity;
	}

	public void handleSubmit(ErrorInfo result) {
		// The loading dialog is dismissed before either branch, so it never outlives the answer.
		activity.dismissLoading();
		if ("0000".equals(result.getErrorCode())) {
			Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
			// Only "0000" closes the form; a refusal keeps the typed text for another try.
			activity.finish();
		} else {
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleSubmit((ErrorInfo) response);
	}
}
