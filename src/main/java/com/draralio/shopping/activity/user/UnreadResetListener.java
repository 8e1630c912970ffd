/*
 * Handles the reply to the unread-count reset: only on "0000" is the shared message count in
 * AppState set to 0, and any other reply changes nothing.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ErrorInfo;

class UnreadResetListener implements Listener<ErrorInfo> {

    final SysMsgActivity activity;

    UnreadResetListener(SysMsgActivity sysMsgActivity) {
        this.activity = sysMsgActivity;
    }

    @Override
    public void onResponse(ErrorInfo response) {
        if (response.getErrorCode().equals("0000")) {
            AppState.messageCount = 0;
        }
    }
}
