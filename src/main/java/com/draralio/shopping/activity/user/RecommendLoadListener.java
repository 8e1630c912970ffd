/*
 * Turns the list's pull gestures into page requests: refresh always asks for page 1 with the
 * first-page listener, while load-more raises the page index and asks for that page with the
 * next-page and load-more error listeners.
 */
package com.draralio.shopping.activity.user;

import android.util.Log;

import com.draralio.shopping.type.RecommendList;
import com.draralio.widget.XListViewListener;

class RecommendLoadListener implements XListViewListener {

    final RecommendActivity activity;

    RecommendLoadListener(RecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public void onRefresh() {
        Log.e("onRefresh", "+++onRefresh");
        activity.dataManager.addRequest(activity.buildRecommendParam(1), RecommendList.class, activity.firstPageListener, activity.errorListener);
    }

    @Override
    public void onLoadMore() {
        Log.e("onLoadMore", "onLoadMore");
        // The index is raised before any reply arrives, so a failed reply has to step it back
        // again.
        activity.pageIndex += 1;
        activity.dataManager.addRequest(activity.buildRecommendParam(activity.pageIndex), RecommendList.class, activity.nextPageListener, activity.loadMoreErrorListener);
    }
}
