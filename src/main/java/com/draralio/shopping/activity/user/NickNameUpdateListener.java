/*
 * Handles the server reply to a nickname change. On "0000" the new nickname goes into the login
 * info, which is cached as JSON before the screen finishes; the server message is shown in every
 * case.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

class NickNameUpdateListener implements Listener<ErrorInfo> {

    final PersonInfoActivity activity;

    NickNameUpdateListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onResponse(ErrorInfo response) {
        activity.dismissLoading();
        if (response.getErrorCode().equals("0000")) {
            activity.loginInfo.getResult().setNickName(activity.nickname);
            activity.cache.putString("loginInfo", activity.gson.toJson(activity.loginInfo));
            activity.finish();
        }
        AppUtils.showToast(activity.activity, response.getMessage());
    }
}
