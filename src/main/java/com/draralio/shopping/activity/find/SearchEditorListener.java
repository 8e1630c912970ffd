package com.draralio.shopping.activity.find;

import android.view.KeyEvent;
import android.widget.TextView;

import com.draralio.shopping.utils.AppUtils;

class SearchEditorListener implements TextView.OnEditorActionListener {
	final SearchHeader header;

	SearchEditorListener(SearchHeader paramSearchHeader) {
		this.header = paramSearchHeader;
	}

	// 4: IME send action, 66: enter key, 3: IME search action
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		// The send action or the Enter key broadcasts the search, hides the keyboard and consumes
		// the event. The search action only reports the statistic and returns false. The key event
		// may be null, so it is checked before its key code is read.
		boolean flag = false;
		if ((paramInt != 4)
				&& ((paramKeyEvent == null) || (paramKeyEvent.getKeyCode() != 66))) {
			if (paramInt == 3)
				this.header.sendSearchStat();
		} else {
			flag = true;
			this.header.sendSearchBroadcast();
			AppUtils.hideKeyboard(this.header.context, this.header.searchInput);
		}

		return flag;
	}
}
