/*
 * Forwards taps on the register submit button to RegisterActivity.onSubmitClick, which validates
 * the fields and starts the request.
 */
package com.draralio.shopping.activity.login;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {
	final RegisterActivity registerActivity;

	RegisterSubmitListener(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		registerActivity.onSubmitClick();
	}
}
