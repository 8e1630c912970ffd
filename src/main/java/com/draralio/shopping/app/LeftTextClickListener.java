/*
 * Click handler for the left text button. It forwards the click to the supplied listener, or
 * finishes the activity when no listener was given.
 */
package com.draralio.shopping.app;

import android.view.View;

class LeftTextClickListener implements View.OnClickListener {
	final View.OnClickListener listener;
	final BaseActvityWithLoadDailog activity;
	LeftTextClickListener(BaseActvityWithLoadDailog activity, View.OnClickListener listener) {
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (listener != null) {
			listener.onClick(view);
		} else {
			activity.finish();
		}
	}
}
