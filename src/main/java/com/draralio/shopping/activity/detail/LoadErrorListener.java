/*
 * Volley error handler for the item detail request. It closes the loading dialog opened by
 * DetailHeaderView.loadDetail and toasts a fixed failure message.
 */
package com.draralio.shopping.activity.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

/**
 * The goods' detail could not be loaded.
 */
class LoadErrorListener implements Response.ErrorListener {
    final DetailActivity activity;

    LoadErrorListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast(activity, "加载数据失败");
    }
}
