/*
 * Network-failure callback for the collection screen's requests; it closes the loading indicator
 * so the screen can be used again, then shows a toast.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class CollectErrorListener implements ErrorListener {

    final CollectActivity activity;

    CollectErrorListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast(activity, "");
    }
}
