/*
 * Volley error path for EditTopicActivity's requests. It dismisses the loading dialog and shows a
 * fixed network-error toast, leaving the form open with its text.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditTopicSubmitErrorListener implements Response.ErrorListener {

	final EditTopicActivity activity;

	EditTopicSubmitErrorListener(EditTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		Toast.makeText(activity, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
