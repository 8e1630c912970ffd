/*
 * On every change to the text it watches, it enables or disables the publish controls,
 * rightTextView and rightButtonLayout, and colours the text to match.
 */
package com.draralio.shopping.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;

import com.draralio.shopping.R;

/**
 * Publish is enabled only while the title holds some text.
 */
class EditTopicTextWatcher implements TextWatcher {

	final EditTopicActivity activity;

	EditTopicTextWatcher(EditTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming means whitespace alone counts as empty. For example, "  " disables publish and
		// " a " enables it.
		boolean enabled = s.toString().trim().length() > 0;
		activity.rightTextView.setEnabled(enabled);
		activity.rightButtonLayout.setEnabled(enabled);
		// The main colour marks publish as enabled, and black_light marks it as disabled.
		activity.rightTextView.setTextColor(activity.getResources().getColor(
				enabled ? R.color.miai_main_color : R.color.black_light));
	}
}
