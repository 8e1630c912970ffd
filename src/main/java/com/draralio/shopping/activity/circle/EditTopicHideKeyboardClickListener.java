/*
 * Wraps another click listener: the keyboard is hidden for both the title and content inputs, then
 * the click is forwarded. A null wrapped listener leaves only the hiding.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;

import com.draralio.shopping.utils.KeyboardUtils;

/**
 * Wraps the publish button's listener: the keyboard goes away first.
 */
class EditTopicHideKeyboardClickListener implements View.OnClickListener {

	final EditTopicActivity activity;
	final View.OnClickListener listener;

	EditTopicHideKeyboardClickListener(EditTopicActivity activity, View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Both fields are hidden because either may hold the focus.
		KeyboardUtils.hideKeyboard(activity.titleInput);
		KeyboardUtils.hideKeyboard(activity.contentInput);
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
