/*
 * TextWatcher on the search input that rewrites SearchHeader's searchButton label after each edit;
 * only afterTextChanged acts.
 */
package com.draralio.shopping.activity.find;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Switches the search button's label, which SearchButtonListener acts on: "搜索" while the input
 * holds text, "取消" while it is empty.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchHeader header;

	SearchTextWatcher(SearchHeader header) {
		this.header = header;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The whole text is checked, so deleting the last character switches the label back at
		// once.
		if (TextUtils.isEmpty(s.toString())) {
			this.header.searchButton.setText("取消");
		} else {
			this.header.searchButton.setText("搜索");
		}
	}
}
