/*
 * Handles the server reply to a gender change on the profile screen, after closing the loading
 * indicator.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.R;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

class GenderUpdateListener implements Listener<ErrorInfo> {

    final PersonInfoActivity activity;

    GenderUpdateListener(PersonInfoActivity personInfoActivity) {
        this.activity = personInfoActivity;
    }

    @Override
    public void onResponse(ErrorInfo response) {
        activity.dismissLoading();
        if (response.getErrorCode().equals("0000")) {
            // Only on "0000" is the chosen gender copied into the login info and the label set,
            // "1" giving male, "2" female and anything else secret; the login info is then written
            // back to the cache as JSON.
            activity.loginInfo.getResult().setGender(activity.gender);
            activity.genderText.setText("1".equals(activity.gender) ? R.string.male
                    : "2".equals(activity.gender) ? R.string.female : R.string.secret);
            activity.cache.putString("loginInfo", activity.gson.toJson(activity.loginInfo));
        }
        // The server message is shown on success and failure alike.
        AppUtils.showToast(activity.activity, response.getMessage());
    }
}
