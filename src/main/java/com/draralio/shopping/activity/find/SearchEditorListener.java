/*
 * Handles editor actions in the header's search input.
 */
package com.draralio.shopping.activity.find;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.draralio.shopping.utils.AppUtils;

class SearchEditorListener implements TextView.OnEditorActionListener {
	final SearchHeader header;

	SearchEditorListener(SearchHeader header) {
		this.header = header;
	}

	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean flag = false;
		// A send action or an Enter key event runs the search, hides the keyboard and returns true
		// to consume the event; an IME search action only sends the stat event and returns false.
		if ((actionId != EditorInfo.IME_ACTION_SEND)
				&& ((event == null) || (event.getKeyCode() != KeyEvent.KEYCODE_ENTER))) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH)
				this.header.sendSearchStat();
		} else {
			flag = true;
			this.header.sendSearchBroadcast();
			AppUtils.hideKeyboard(this.header.context, this.header.searchInput);
		}

		return flag;
	}
}
