/*
 * Opens BrowseTopicActivity for a tapped row of the circle message list, passing the topic id as
 * the topicId extra.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

	final CircleMessageListActivity activity;

	TopicItemClickListener(CircleMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, BrowseTopicActivity.class);
		// The adapter index is the clicked position minus one, so position 1 maps to item 0.
		intent.putExtra("topicId", activity.adapter
				.getItem(position - 1).getId());

		activity.startActivity(intent);
	}

}
