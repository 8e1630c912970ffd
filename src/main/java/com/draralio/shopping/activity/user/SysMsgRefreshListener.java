/*
 * Handles the reply to a pull-to-refresh of system messages, stopping the refresh state first.
 */
package com.draralio.shopping.activity.user;

import android.view.View;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.MsgInfo;
import com.draralio.shopping.utils.AppUtils;

class SysMsgRefreshListener implements Listener<MsgInfo> {

    final SysMsgActivity activity;

    SysMsgRefreshListener(SysMsgActivity sysMsgActivity) {
        this.activity = sysMsgActivity;
    }

    @Override
    public void onResponse(MsgInfo response) {
        activity.listView.stopRefresh();
        if (response.getErrorCode().equals("0000")) {
            // Only a successful refresh sets the last refresh time and resets the page index to 1,
            // so the next load-more asks for page 2, before the messages are passed on with the
            // flag false.
            activity.listView.setLastRefreshTime(AppUtils.getCurrentTime());
            activity.pageIndex = 1;
            activity.handleMsgInfo(response, false);
        } else if (response.getErrorCode().equals("1001")) {
            // no messages: show the empty views
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other code leaves the list as it was and shows the server message.
            AppUtils.showToast(activity.activity, response.getMessage());
        }
    }
}
