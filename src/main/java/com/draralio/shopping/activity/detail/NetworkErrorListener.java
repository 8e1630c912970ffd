/*
 * Volley error handler for favourite requests that only toasts a fixed message. Unlike
 * LoadErrorListener, it never calls dismissLoading.
 */
package com.draralio.shopping.activity.detail;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

/**
 * A favourite request failed on the network; the favourite view stays as it was.
 */
class NetworkErrorListener implements Response.ErrorListener {
    final DetailActivity activity;

    NetworkErrorListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.showToast(activity, "网络异常");
    }
}
