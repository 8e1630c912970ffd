/*
 * Opens BrowseTopicActivity for the reminder tapped in CircleRemindActivity's list, passing the
 * reminder's topic id as the "topicId" extra.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.draralio.shopping.type.CircleRemindInfos;

/**
 * Opens the topic a reminder is about; the list's row 0 is its header.
 */
class CircleRemindItemClickListener implements AdapterView.OnItemClickListener {

	final CircleRemindActivity activity;

	CircleRemindItemClickListener(CircleRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the header, so list positions shift down by one. For example, the first
		// reminder sits at position 1 and is adapter item 0.
		CircleRemindInfos.CircleRemindInfo info = activity.adapter.getItem(position - 1);
		// A reminder without a topic id opens nothing.
		if (info == null || info.getTopicId() == null) {
			return;
		}
		Intent intent = new Intent(activity, BrowseTopicActivity.class);
		intent.putExtra("topicId", info.getTopicId());
		activity.startActivity(intent);
	}
}
