/*
 * Handles the reply to the registration request: on "0000" it moves on to the follow-up login in
 * completeRegister, and otherwise it resets the button and shows the server message.
 */
package com.draralio.shopping.activity.login;

import com.android.volley.Response;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.utils.AppUtils;

class PreRegisterResponseListener implements Response.Listener<LoginInfo> {
	final RegisterActivity registerActivity;

	PreRegisterResponseListener(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public void onResponse(LoginInfo response) {
		// Success here only means the account was created, and the user is not logged in until
		// completeRegister's request succeeds.
		if (response.getErrorCode().equals("0000")) {
			registerActivity.completeRegister();
		} else {
			registerActivity.updateSubmitState();
			AppUtils.showToast(registerActivity, response.getMessage());
		}
	}
}
