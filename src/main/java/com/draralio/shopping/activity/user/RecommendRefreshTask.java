/*
 * Runnable that switches the recommendation list into its refreshing state when run.
 */
package com.draralio.shopping.activity.user;

class RecommendRefreshTask implements Runnable {

    final RecommendActivity activity;

    RecommendRefreshTask(RecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public void run() {
        activity.listView.toRefreshing();
    }
}
