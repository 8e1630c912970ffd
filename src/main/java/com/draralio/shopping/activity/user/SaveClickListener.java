/*
 * Save button handler for the person-info screen. An empty nickname only shows a toast. A pending
 * cropped avatar requests an upload token first. Otherwise the nickname is saved with a null
 * picture URL.
 */
package com.draralio.shopping.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.draralio.shopping.utils.AppUtils;

class SaveClickListener implements OnClickListener
{
    final PersonInfoActivity activity;

    SaveClickListener(PersonInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The check uses the untrimmed text, so a nickname made only of spaces passes.
        if (TextUtils.isEmpty(activity.nicknameText.getText().toString()))
        {
            AppUtils.showToast(activity.activity, "昵称不能为空");
        } else if (activity.cropResult != null)
        {
            activity.requestUploadToken();
        } else
        {
            activity.saveProfile(activity.loginInfo.getResult().getUserNo(),
                    activity.nicknameText.getText().toString(), null);
        }
    }
}
