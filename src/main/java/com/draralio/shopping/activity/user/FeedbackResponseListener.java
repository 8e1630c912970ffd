/*
 * Handles the server reply to a feedback submission after the loading indicator is closed.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

class FeedbackResponseListener implements Listener<ErrorInfo> {

    final FeedbackActivity activity;

    FeedbackResponseListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onResponse(ErrorInfo response) {
        activity.dismissLoading();
        // On "0000" the server message is shown for 1500 ms and the screen finishes; any other
        // code shows the message and leaves the screen open with the typed feedback.
        if (response.getErrorCode().equals("0000")) {
            activity.mToast.show(response.getMessage(), 1500);
            activity.finish();
        } else {
            AppUtils.showToast(activity, response.getMessage());
        }
    }
}
