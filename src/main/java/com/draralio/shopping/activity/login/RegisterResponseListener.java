/*
 * Handles the reply to the login that follows registration. On "0000" it stores the login info,
 * user number, name and token in the application, AppState and the cache, saves the phone number,
 * and opens the GoAfterLogin target. It also logs a "reg" analytics event and finishes
 * RegisterActivity.
 */
package com.draralio.shopping.activity.login;

import com.android.volley.Response;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

class RegisterResponseListener implements Response.Listener<LoginInfo> {
	final RegisterActivity registerActivity;

	RegisterResponseListener(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public void onResponse(LoginInfo response) {
		// A failure here comes after the account was already created, so only the button state and
		// the server message change.
		if (response.getErrorCode().equals("0000")) {
			registerActivity.showRegisterSuccess();
			registerActivity.application.setLoginInfo(response);
			AppState.userNo = response.getResult().getUserNo();
			AppState.userName = response.getResult().getUserName();
			AppState.accessToken = response.getResult().getAccessToken();
			registerActivity.cache.putString("personId", AppState.userNo);
			registerActivity.cache.putString("token", AppState.accessToken);
			registerActivity.cache.putString("name", AppState.userName);
			registerActivity.cache.putString("loginInfo", registerActivity.gson.toJson(response));
			registerActivity.saveCredentials();
			// With no target given in the intent, the user goes to MainActivity with its default
			// tag.
			if (registerActivity.goAfterLogin == null) {
				registerActivity.goAfterLogin = GoAfterLogin.forMainActivity();
			}
			// A target with a null class skips navigation, and only finish runs.
			if (registerActivity.goAfterLogin.targetClass != null) {
				AppUtils.startActivity(registerActivity, registerActivity.goAfterLogin.targetClass, registerActivity.goAfterLogin.extras);
			}
			MobclickAgent.onEvent(registerActivity,"reg");
			// Finishing returns the user to whatever screen is below, usually the login screen,
			// unless a target was opened above it.
			registerActivity.finish();
		} else {
			registerActivity.updateSubmitState();
			AppUtils.showToast(registerActivity, response.getMessage());
		}
	}
}
