/*
 * Network-failure callback for the system message list: it ends both the refresh and the load-more
 * states and shows a toast.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class SysMsgErrorListener implements ErrorListener {

    final SysMsgActivity activity;
    final boolean loadMore;

    SysMsgErrorListener(SysMsgActivity sysMsgActivity, boolean loadMore) {
        this.activity = sysMsgActivity;
        this.loadMore = loadMore;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // For a load-more failure the page index is stepped back, e.g. 4 to 3, so the same page is
        // requested again next time.
        if (loadMore) {
            activity.pageIndex--;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        AppUtils.showToast(activity.activity, "");
    }
}
