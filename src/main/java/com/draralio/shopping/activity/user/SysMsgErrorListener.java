package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class SysMsgErrorListener implements ErrorListener {

    final SysMsgActivity activity;

    SysMsgErrorListener(SysMsgActivity sysMsgActivity) {
        this.activity = sysMsgActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.pageIndex--;
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        AppUtils.showToast(activity.activity, "");
    }
}
