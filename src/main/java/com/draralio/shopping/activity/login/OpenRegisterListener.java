/*
 * Opens RegisterActivity from the login screen's top-right "注册" button and passes the login
 * screen's GoAfterLogin target along.
 */
package com.draralio.shopping.activity.login;

import android.os.Bundle;
import android.view.View;

import com.draralio.shopping.utils.AppUtils;

class OpenRegisterListener implements View.OnClickListener {
	final LoginActivity loginActivity;

	OpenRegisterListener(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		// The target is passed only when one exists. RegisterActivity then reads it under the same
		// key and sends the user there after registering.
		if (loginActivity.goAfterLogin != null) {
			extras.putParcelable(GoAfterLogin.simpleName, loginActivity.goAfterLogin);
		}
		AppUtils.startActivity(loginActivity, RegisterActivity.class, extras);
	}
}
