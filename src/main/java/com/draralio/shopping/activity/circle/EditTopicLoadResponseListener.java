/*
 * Volley success path for loading an existing topic into EditTopicActivity's form. The loading
 * dialog is dismissed first, then the title and content inputs are filled.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * Fills the form with the topic being edited.
 */
class EditTopicLoadResponseListener implements Response.Listener {

	final EditTopicActivity activity;

	EditTopicLoadResponseListener(EditTopicActivity activity) {
		this.activity = activity;
	}

	public void handleTopic(TopicDetailResponse result) {
		activity.dismissLoading();
		// A "0000" answer with no topic also goes to the toast branch, with whatever message came
		// back.
		if ("0000".equals(result.getErrorCode()) && result.getTopic() != null) {
			activity.titleInput.setText(result.getTopic().getTitle());
			activity.contentInput.setText(result.getTopic().getContent());
		} else {
			Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleTopic((TopicDetailResponse) response);
	}
}
