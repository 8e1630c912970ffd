/*
 * Success callback for MainActivity.loadUserInfo. On error code 0000 it marks user info fresh,
 * stores the unread count in AppState.messageCount and redraws the badges. Any other code is
 * ignored, so the info stays stale and the next onResume fetches it again.
 */
package com.draralio.shopping.activity;

import com.android.volley.Response;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ReadInfo;
import com.draralio.shopping.utils.AppUtils;

class ReadInfoListener implements Response.Listener<ReadInfo> {

    final MainActivity activity;

    ReadInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    void handleReadInfo(ReadInfo info) {
        if (info.getErrorCode().equals("0000")) {
            activity.application.setUserInfoStale(false);
            AppState.messageCount = AppUtils.toInt(info.getResult().getCount());
            activity.refreshBadges();
        }
    }

    @Override
    public void onResponse(ReadInfo info) {
        handleReadInfo(info);
    }

}
