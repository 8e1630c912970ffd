/*
 * The back icon opens exitDialog, anchored at pictureLayout, while hasUnsavedContent is true, and
 * otherwise finishes EditTopicActivity.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;

/**
 * The back icon: as the back key, unsaved text asks first.
 */
class EditTopicBackClickListener implements View.OnClickListener {

	final EditTopicActivity activity;

	EditTopicBackClickListener(EditTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasUnsavedContent()) {
			activity.exitDialog.show(activity.pictureLayout);
		} else {
			activity.finish();
		}
	}
}
