/*
 * Volley success path for a report sent from BrowseTopicActivity: the answer is shown only as a
 * toast.
 */
package com.draralio.shopping.activity.circle;

import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;

class ReportResponseListener implements Response.Listener {

	final BrowseTopicActivity activity;

	ReportResponseListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only "0000" counts as success. Otherwise the server's own message is shown, and no view
	 * changes either way.
	 */
	public void handleReportResult(ErrorInfo result) {
		if ("0000".equals(result.getErrorCode())) {
			Toast.makeText(activity, "举报成功!", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, result.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleReportResult((ErrorInfo) response);
	}

}
