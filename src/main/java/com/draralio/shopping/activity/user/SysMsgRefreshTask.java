/*
 * Runnable that switches the system message list into its refreshing state when run.
 */
package com.draralio.shopping.activity.user;

class SysMsgRefreshTask implements Runnable {

    final SysMsgActivity activity;

    SysMsgRefreshTask(SysMsgActivity sysMsgActivity) {
        this.activity = sysMsgActivity;
    }

    @Override
    public void run() {
        activity.listView.toRefreshing();
    }
}
