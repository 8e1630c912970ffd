/*
 * Network-failure callback for the name-change request: it closes the loading indicator and shows
 * a toast, leaving the edit screen open with the typed name.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class ModifyNameErrorListener implements ErrorListener {

    final ModifyNameActivity activity;

    ModifyNameErrorListener(ModifyNameActivity modifyNameActivity) {
        this.activity = modifyNameActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast(activity, "");
    }
}
