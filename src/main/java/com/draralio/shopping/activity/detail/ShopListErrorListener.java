/*
 * Failure handler for recommendation page requests. It steps currentPage back so the same page is
 * requested next, ends the refresh and load-more states, and shows a load-failed toast.
 */
package com.draralio.shopping.activity.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class ShopListErrorListener implements Response.ErrorListener {
    final DetailActivity activity;

    ShopListErrorListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.currentPage--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();//数据请求失败检查
        AppUtils.showToast(activity, "加载数据失败");
    }
}
