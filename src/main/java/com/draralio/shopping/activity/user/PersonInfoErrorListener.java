/*
 * Network-failure callback for the profile screen's requests; it closes the loading indicator and
 * shows a toast through the activity's activity field, leaving the cached login info unchanged.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.draralio.shopping.utils.AppUtils;

class PersonInfoErrorListener implements ErrorListener {

    final PersonInfoActivity activity;

    PersonInfoErrorListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showToast(activity.activity, "");
    }
}
