package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RecommendErrorListener implements ErrorListener {

    final RecommendActivity activity;

    RecommendErrorListener(RecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.mToast.show("", 1000);
    }
}
