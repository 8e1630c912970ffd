/*
 * List item handler that opens BrowseTopicActivity with the tapped topic and the fragment's group
 * as extras. It clears the activities above it if it is already in the stack.
 */
package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.draralio.shopping.activity.circle.BrowseTopicActivity;

class TopicItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TopicListFragment fragment;

  TopicItemClickListener(TopicListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.fragment.getActivity(), BrowseTopicActivity.class);
    // The adapter index is the position minus one. For example, tapped position 1 reads item 0.
    intent.putExtra("topic", this.fragment.topicAdapter.getItem(position - 1));
    intent.putExtra("groupInfo", this.fragment.group);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.fragment.getActivity().startActivity(intent);
  }
}
