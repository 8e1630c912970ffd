/*
 * Handles failed stat uploads by logging the Volley error message under the shopapp_stat tag,
 * using an empty string when the message is null.
 */
package com.draralio.shopping.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StatErrorListener implements Response.ErrorListener {

	final StatReporter reporter;
	
	StatErrorListener(StatReporter reporter) {
		this.reporter = reporter;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("shopapp_stat", error.getMessage()==null?"":error.getMessage());

	}

}
