/*
 * Click handler for the left icon button. It forwards the click to the supplied listener, or
 * finishes the activity when the listener is null.
 */
package com.draralio.shopping.app;

import android.view.View;

class LeftViewClickListener implements View.OnClickListener {
	final View.OnClickListener listener;
	final BaseActvityWithLoadDailog activity;
	LeftViewClickListener(BaseActvityWithLoadDailog activity, View.OnClickListener listener) {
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
