/*
 * Handles the login reply. On an error code of "0000", it stores the login info on the
 * application, copies the user number, name and access token into AppState and the cache, saves
 * the phone number, logs an analytics event, opens the GoAfterLogin target and finishes
 * LoginActivity. Any other code restores the button and shows the server's message.
 */
package com.draralio.shopping.activity.login;

import com.android.volley.Response;
import com.draralio.shopping.state.AppState;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

class LoginResponseListener implements Response.Listener<LoginInfo> {
	final LoginActivity loginActivity;
	
	LoginResponseListener(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onResponse(LoginInfo response) {
		// Only the exact string "0000" counts as success, and any other code takes the failure
		// branch.
		if(response.getErrorCode().equals("0000")){
			loginActivity.application.setLoginInfo(response);
			AppState.userNo = response.getResult().getUserNo();
			AppState.userName = response.getResult().getUserName();
			AppState.accessToken = response.getResult().getAccessToken();
			// These cache keys hold the same values as AppState, so they stay available after
			// AppState is reset.
			loginActivity.cache.putString("personId",  AppState.userNo);
			loginActivity.cache.putString("token",AppState.accessToken);
			loginActivity.cache.putString("name",AppState.userName);
			loginActivity.cache.putString("loginInfo", loginActivity.gson.toJson(response));
			loginActivity.saveCredentials();
			MobclickAgent.onEvent(loginActivity,"login");
			// With no target given in the intent, the user lands on MainActivity with its default
			// tag.
			if (loginActivity.goAfterLogin == null) {
				loginActivity.goAfterLogin = GoAfterLogin.forMainActivity();
			}
			loginActivity.showLoginSuccess();
			// The target class is checked because a GoAfterLogin built with the no-argument
			// constructor has a null targetClass. In that case the activity just finishes.
			if (loginActivity.goAfterLogin.targetClass != null) {
				AppUtils.startActivity(loginActivity, loginActivity.goAfterLogin.targetClass, loginActivity.goAfterLogin.extras);
			}
			loginActivity.finish();
		} else {
				// Re-enables the button according to the current input before the server message
				// is shown.
				loginActivity.updateSubmitState();
			AppUtils.showToast(loginActivity, response.getMessage());
		}
	}
}
