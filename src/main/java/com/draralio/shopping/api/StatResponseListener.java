/*
 * Logs a stat upload's return code at debug level under shopapp_stat, or an empty string when the
 * parsed result is null; nothing else is done with the response.
 */
package com.draralio.shopping.api;

import android.util.Log;

import com.android.volley.Response;
import com.draralio.shopping.type.stat.StatResult;

class StatResponseListener implements Response.Listener<StatResult> {

	final StatReporter reporter;
	
	StatResponseListener(StatReporter reporter) {
		this.reporter = reporter;
	}
	
	public void handleStatResult(StatResult result) {
		Log.d("shopapp_stat", result==null?"":result.getReturnCode());
    }
	
	@Override
	public void onResponse(StatResult response) {
		handleStatResult(response);

	}

}
