/*
 * Closes BrowseTopicActivity straight away, without checking for text typed into the reply box.
 */
package com.draralio.shopping.activity.circle;

import android.view.View;

/**
 * The back icon of the topic screen.
 */
class BrowseTopicBackClickListener implements View.OnClickListener {

	final BrowseTopicActivity activity;

	BrowseTopicBackClickListener(BrowseTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
