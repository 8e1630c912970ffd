/*
 * Reacts to a failed network request from the address screen by hiding its loading dialog and
 * showing a fixed toast; the request is not retried.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class AddressNetworkErrorListener implements Response.ErrorListener {

    final AddressActivity activity;


    AddressNetworkErrorListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissLoading();
        AppUtils.showToast(activity, "网络异常");
    }
}
