/*
 * Handles the reply to a pull-to-refresh of recommendations, stopping the refresh state first.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.RecommendList;
import com.draralio.shopping.utils.AppUtils;

class RecommendRefreshListener implements Listener<RecommendList> {

    final RecommendActivity activity;

    RecommendRefreshListener(RecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public void onResponse(RecommendList response) {
        activity.listView.stopRefresh();
        if (response.getErrorCode().equals("0000")) {
            // Success resets the page index to 1 before the list is handed over with the flag
            // false, so the next load-more asks for page 2; other codes only show the message.
            activity.pageIndex = 1;
            activity.handleRecommendList(response, false);
        } else {
            AppUtils.showToast(activity, response.getMessage());
        }
    }
}
