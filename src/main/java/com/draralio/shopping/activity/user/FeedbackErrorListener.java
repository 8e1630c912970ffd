/*
 * Network-failure callback for the feedback submission: it removes the loading indicator and shows
 * a one-second toast, and the screen stays open.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class FeedbackErrorListener implements ErrorListener {

    final FeedbackActivity activity;

    FeedbackErrorListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        activity.mToast.show("", 1000);
    }
}
