/*
 * Error callback for MainActivity's unread-count request. Any Volley failure dismisses the loading
 * dialog and shows a network-error toast, leaving the badges and the stale-user flag unchanged.
 */
package com.draralio.shopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class MainErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast(activity, "网络异常");
    }

}
