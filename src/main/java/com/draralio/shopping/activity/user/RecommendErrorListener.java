/*
 * Network-failure callback for the recommendation list; it ends both the refresh and the load-more
 * states and shows a one-second toast.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RecommendErrorListener implements ErrorListener {

    final RecommendActivity activity;
    final boolean loadMore;

    RecommendErrorListener(RecommendActivity recommendActivity, boolean loadMore) {
        this.activity = recommendActivity;
        this.loadMore = loadMore;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed load-more undoes the page increment made before the request, e.g. page 3 goes
        // back to 2, so the next attempt asks for page 3 again.
        if (loadMore) {
            activity.pageIndex--;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.mToast.show("", 1000);
    }
}
