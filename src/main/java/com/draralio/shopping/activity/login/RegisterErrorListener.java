/*
 * Volley error callback shared by the register request and the follow-up login request.
 */
package com.draralio.shopping.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {
	final RegisterActivity registerActivity;

	RegisterErrorListener(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Closes the base class's loading indicator and then re-enables the button according to
		// the current input.
		registerActivity.dismissLoading();
		registerActivity.updateSubmitState();
	}
}
