/*
 * Handles a failed logout request. It closes the settings screen's loading dialog and shows a
 * network-error toast, leaving login state and the screen as they were.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

/**
 * 登出请求失败处理
 */
class LogoutErrorListener implements Response.ErrorListener
{

    final MySettingsActivity activity;

    LogoutErrorListener(MySettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.dismissLoading();
        AppUtils.showToast(activity, "网络异常");
    }
}
