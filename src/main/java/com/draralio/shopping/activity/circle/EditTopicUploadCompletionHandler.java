/*
 * Completion callback of the picture upload started from EditTopicActivity. It continues the
 * publish chain on success and ends it on failure.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.draralio.shopping.type.ErrorInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Once the picture is uploaded its key becomes the topic's picture and the topic is sent.
 */
class EditTopicUploadCompletionHandler implements UpCompletionHandler {

	final EditTopicActivity activity;

	EditTopicUploadCompletionHandler(EditTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		if (info.isOK()) {
			// pictureKey is set before buildTopicJson runs for the request below.
			activity.pictureKey = key;
			activity.requester.addRequest(activity.buildTopicJson(), ErrorInfo.class,
					activity.publishListener, activity.errorListener);
		} else {
			// Only failure dismisses the loading dialog here; on success the topic request's
			// listeners end it.
			activity.dismissLoading();
			Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
		}
	}
}
