/*
 * Volley error handler for hot-search requests that only shows a failure toast through the
 * header's ToastManager.
 */
package com.draralio.shopping.activity.find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
	final SearchHeader header;

	SearchErrorListener(SearchHeader header) {
		this.header = header;
	}

	public void onErrorResponse(VolleyError error) {
		this.header.toaster.show("加载数据失败", 1000);
	}
}
