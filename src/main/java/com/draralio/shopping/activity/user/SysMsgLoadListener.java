/*
 * Turns pull gestures on the message list into page requests: refresh always asks for page 1,
 * while load-more raises the page index first and asks for that page with its own success and
 * error listeners.
 */
package com.draralio.shopping.activity.user;

import com.draralio.shopping.type.MsgInfo;
import com.draralio.widget.XListViewListener;

class SysMsgLoadListener implements XListViewListener {

    final SysMsgActivity activity;

    SysMsgLoadListener(SysMsgActivity sysMsgActivity) {
        this.activity = sysMsgActivity;
    }

    @Override
    public void onRefresh() {
        activity.dataManager.addRequest(activity.requestPage(1), MsgInfo.class, activity.firstPageListener, activity.errorListener);
    }

    @Override
    public void onLoadMore() {
        activity.pageIndex += 1;
        activity.dataManager.addRequest(activity.requestPage(activity.pageIndex), MsgInfo.class, activity.nextPageListener, activity.loadMoreErrorListener);
    }
}
