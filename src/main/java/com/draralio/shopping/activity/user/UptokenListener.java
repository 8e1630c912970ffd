/*
 * Handles the reply carrying an upload token for the new avatar. On "0000" a new file name is made
 * and the cropped image is uploaded with the token and image prefix, and this listener leaves the
 * loading indicator up for the upload; otherwise loading is closed and the message shown.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.UptokenInfo;
import com.draralio.shopping.utils.AppUtils;

class UptokenListener implements Listener<UptokenInfo> {

    final PersonInfoActivity activity;

    UptokenListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onResponse(UptokenInfo response) {
        if (response.getErrorCode().equals("0000")) {
            String key = activity.generateAvatarName();
            activity.uploadAvatar(activity.cropResult, key, response.getResult().getUpToken(), response.getResult().getImagePrefix());
        } else {
            activity.dismissLoading();
            AppUtils.showToast(activity.activity, response.getMessage());
        }
    }
}
