package com.draralio.shopping.activity.order;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class OrderListErrorListener implements ErrorListener {
    final OrderListActivity activity;
    final boolean loadMore;

    OrderListErrorListener(OrderListActivity orderListActivity, boolean loadMore) {
        activity = orderListActivity;
        this.loadMore = loadMore;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Undoes the onLoadMore increment; a refresh never raised the page. Both header and footer
        // are stopped because either request may be the one that failed.
        if (loadMore) {
            activity.page--;
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        AppUtils.showToast(activity.self, "加载数据失败");
    }
}
