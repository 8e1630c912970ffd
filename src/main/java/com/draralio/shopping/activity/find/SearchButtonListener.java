/*
 * Handles the search header's button, whose label picks the action: the cancel label broadcasts a
 * search-cancel intent, the search label broadcasts the query and its stat event. Any other label
 * sends nothing, and the keyboard is hidden in every case.
 */
package com.draralio.shopping.activity.find;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.utils.AppUtils;

class SearchButtonListener implements View.OnClickListener {
	final SearchHeader header;

	SearchButtonListener(SearchHeader header) {
		this.header = header;
	}

	public void onClick(View v) {
		String label = this.header.searchButton.getText().toString();
		if (label.equals("取消")) {
			Intent cancel = new Intent();
			cancel.setAction("com.draralio.shopping.search.cancel");
			this.header.context.sendBroadcast(cancel);
		} else if (label.equals("搜索")) {
			this.header.sendSearchBroadcast();
			this.header.sendSearchStat();
		}
		AppUtils.hideKeyboard(this.header.context, this.header.searchInput);
	}
}
