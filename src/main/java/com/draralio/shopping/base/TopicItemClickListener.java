package com.draralio.shopping.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.draralio.shopping.activity.circle.BrowseTopicActivity;
import com.draralio.shopping.type.TopicList;

class TopicItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TopicListFragment fragment;

  TopicItemClickListener(TopicListFragment paramTopicListFragment)
  {
    this.fragment = paramTopicListFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.fragment.getActivity(), BrowseTopicActivity.class);
    localIntent.putExtra("topic", (TopicList.Topic)this.fragment.topicAdapter.getItem(paramInt - 1));
    localIntent.putExtra("groupInfo", this.fragment.group);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.fragment.getActivity().startActivity(localIntent);
  }
}
