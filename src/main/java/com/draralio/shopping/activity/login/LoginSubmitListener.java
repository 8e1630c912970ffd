/*
 * Forwards taps on the login submit button to LoginActivity.validateAndLogin.
 */
package com.draralio.shopping.activity.login;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
	final LoginActivity loginActivity;
	LoginSubmitListener(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onClick(View v) {
		loginActivity.validateAndLogin();
	}
}
