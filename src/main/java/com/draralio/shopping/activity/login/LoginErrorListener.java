/*
 * Volley error callback for the login request, which returns the submit button from "logging in"
 * to the state the current input allows.
 */
package com.draralio.shopping.activity.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
	final LoginActivity loginActivity;

	LoginErrorListener(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		loginActivity.updateSubmitState();
	}
}
