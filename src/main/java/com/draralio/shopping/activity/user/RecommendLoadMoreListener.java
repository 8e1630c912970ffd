/*
 * Handles the reply to a load-more request for recommendations: the footer loading state is
 * stopped first, then on "0000" the page is passed to handleRecommendList with the flag true.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.RecommendList;
import com.draralio.shopping.utils.AppUtils;

class RecommendLoadMoreListener implements Listener<RecommendList> {

    final RecommendActivity activity;

    RecommendLoadMoreListener(RecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public void onResponse(RecommendList response) {
        activity.listView.stopLoadMore();
        if (response.getErrorCode().equals("0000")) {
            activity.handleRecommendList(response, true);
        } else {
            // the page was not loaded, so step back
            activity.pageIndex--;
            AppUtils.showToast(activity, response.getMessage());
        }
    }
}
