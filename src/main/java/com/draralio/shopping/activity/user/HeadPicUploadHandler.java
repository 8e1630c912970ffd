package com.draralio.shopping.activity.user;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class HeadPicUploadHandler implements UpCompletionHandler {

    final PersonInfoActivity activity;
    final String imagePrefix;

    HeadPicUploadHandler(PersonInfoActivity personInfoActivity,
            String imagePrefix) {
        this.activity = personInfoActivity;
        this.imagePrefix = imagePrefix;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        activity.loginInfo.getResult().setHeadPic(imagePrefix + key);
        activity.cache.putString("loginInfo", activity.gson.toJson(activity.loginInfo));
        activity.saveProfile(activity.loginInfo.getResult().getUserNo(),
                activity.nicknameText.getText().toString(), key);
    }
}
