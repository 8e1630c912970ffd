/*
 * Publish tap in EditTopicActivity. Without a login it opens LoginActivity and sends nothing.
 * Otherwise a chosen picture starts the chain of upload token, then upload, then topic, handled by
 * EditTopicUptokenResponseListener and EditTopicUploadCompletionHandler. With no picture, the
 * topic JSON is sent at once to publishListener and errorListener.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.type.ErrorInfo;

/**
 * Publish: a chosen picture is uploaded first (the topic follows the upload), else the topic is
 * sent at once.
 */
class EditTopicPublishClickListener implements View.OnClickListener {

	final EditTopicActivity activity;

	EditTopicPublishClickListener(EditTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// After logging in the user must tap publish again; nothing is queued.
		if (activity.app.getLoginInfo() == null) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			return;
		}
		// A non-null pictureFileName is what marks a picture as chosen.
		if (activity.pictureFileName != null) {
			activity.requestUploadToken();
		} else {
			activity.showLoading();
			activity.requester.addRequest(activity.buildTopicJson(), ErrorInfo.class,
					activity.publishListener, activity.errorListener);
		}
	}
}
