/*
 * Collect-icon tap in BrowseTopicActivity: the soft keyboard attached to replyEdit's window is
 * hidden when the input method is active, then toggleCollect is called.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;

/**
 * Hides the keyboard if it is active, then toggles the topic's collect state.
 */
class CollectClickListener implements View.OnClickListener {

	final BrowseTopicActivity activity;

	CollectClickListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.inputMethodManager.isActive()) {
			activity.inputMethodManager.hideSoftInputFromWindow(
					activity.replyEdit.getWindowToken(), 0);
		}
		activity.toggleCollect();
	}

}
