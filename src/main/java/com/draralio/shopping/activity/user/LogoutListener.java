/*
 * Handles the server's reply to a logout request. On error code "0000" it clears the static user
 * number and token, blanks the cached login fields, and sets the application's login info to null.
 * It then broadcasts the com.draralio.shopping.inituser action, toasts the server message and
 * closes the settings screen. Any other code only toasts the message, so the user stays logged in.
 */
package com.draralio.shopping.activity.user;

import android.content.Intent;

import com.android.volley.Response;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * 登出返回处理
 */
class LogoutListener implements Response.Listener<ErrorInfo>
{
    final MySettingsActivity activity;

    LogoutListener(MySettingsActivity activity)
    {
        this.activity = activity;
    }

    public void handleLogoutResult(ErrorInfo errorInfo)
    {
        // The loading dialog is closed first, so it goes away in both branches.
        activity.dismissLoading();
        if (errorInfo.getErrorCode().equals("0000"))
        {
            AppState.userNo = "";
            
            AppState.accessToken = "";
            
            activity.cache.putString("personId", "");

            activity.cache.putString("token", "");

            activity.cache.putString("name", "");

            activity.cache.putString("loginInfo", "");
            
            // 密码
            activity.cache.putString("passWord", "");
            

            activity.cache.putString("loginInfo", "");

            activity.application.setLoginInfo(null);

            // 发送全局广播
            Intent intent = new Intent();
            intent.setAction("com.draralio.shopping.inituser");
            activity.sendBroadcast(intent);

            AppUtils.showToast(activity, errorInfo.getMessage());
            activity.finish();
        } else
        {
            AppUtils.showToast(activity, errorInfo.getMessage());
        }
    }

    @Override
    public void onResponse(ErrorInfo response)
    {
        handleLogoutResult(response);
    }

}
