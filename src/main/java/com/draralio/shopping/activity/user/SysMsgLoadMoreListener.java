/*
 * Handles the reply to a load-more of system messages, stopping the footer loading state first.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.MsgInfo;
import com.draralio.shopping.utils.AppUtils;

class SysMsgLoadMoreListener implements Listener<MsgInfo> {

    final SysMsgActivity activity;

    SysMsgLoadMoreListener(SysMsgActivity sysMsgActivity) {
        this.activity = sysMsgActivity;
    }

    @Override
    public void onResponse(MsgInfo response) {
        activity.listView.stopLoadMore();
        if (response.getErrorCode().equals("0000")) {
            activity.handleMsgInfo(response, true);
        } else {
            // The page was not taken in, so the index raised in onLoadMore is stepped back before
            // the message is shown.
            activity.pageIndex--;
            AppUtils.showToast(activity.activity, response.getMessage());
        }
    }
}
