/*
 * Completion callback for the avatar image upload through the storage SDK.
 */
package com.draralio.shopping.activity.user;

import com.draralio.shopping.utils.AppUtils;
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
        // A failed upload closes the loading indicator and stops here; the success path does not
        // close it, as saveProfile sends the next request.
        if (!info.isOK()) {
            activity.dismissLoading();
            AppUtils.showToast(activity.activity, "图片上传失败");
            return;
        }
        // The stored avatar URL is the prefix plus the key, e.g. prefix "p/" and key "a.jpg" give
        // "p/a.jpg", but saveProfile gets only the bare key; the login info is cached before that
        // request is sent.
        activity.loginInfo.getResult().setHeadPic(imagePrefix + key);
        activity.cache.putString("loginInfo", activity.gson.toJson(activity.loginInfo));
        activity.saveProfile(activity.loginInfo.getResult().getUserNo(),
                activity.nicknameText.getText().toString(), key);
    }
}
