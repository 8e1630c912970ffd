/*
 * More-menu tap in BrowseTopicActivity: it hides the keyboard, toggles moreMenu anchored at
 * groupEntry, and sets replyMode to 1 before handing that value to reportMenu.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;

class MoreMenuClickListener implements View.OnClickListener {

	final BrowseTopicActivity activity;

	MoreMenuClickListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Hides the soft keyboard first, so the menu anchored to groupEntry is not covered.
		if (activity.inputMethodManager.isActive()) {
			activity.inputMethodManager.hideSoftInputFromWindow(
					activity.replyEdit.getWindowToken(), 0);
		}
		
		activity.moreMenu.toggle(activity.groupEntry);
		// replyMode 1 is also passed to the report menu as its state.
		activity.replyMode = 1;
		activity.reportMenu.setChoice(activity.replyMode);
	}

}
