/*
 * Checks the feedback text when submit is tapped and, if it passes, shows the loading indicator
 * and queues the feedback request with the activity's success and error listeners.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ErrorInfo;

class FeedbackSubmitClickListener implements OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();
        // Empty content and content shorter than five characters each get their own fixed toast;
        // for example, four characters stop here and no request is sent. The phone field is passed
        // on without any check.
        if (content == null || content.equals("")) {
            activity.mToast.show("\u610f\u89c1\u4e0d\u80fd\u4e3a\u7a7a", 1500);
        } else if (content.length() < 5) {
            activity.mToast.show("\u53cd\u9988\u5185\u5bb9\u6700\u5c115\u4e2a\u5b57", 1500);
        } else {
            activity.showLoading();
            activity.apiClient.addRequest(activity.buildFeedbackRequest(content, phone, AppState.userNo), ErrorInfo.class, activity.successListener, activity.errorListener);
        }
    }
}
