/*
 * Handles a topic list response for TopicListFragment. It clears the loading flag and stops both
 * list spinners, then either fills the adapter or shows the empty view. pageIndex decides the
 * path: page 1 replaces the items and enables load-more only for a full page. Later pages append
 * their items and turn load-more off once a page comes back empty.
 */
package com.draralio.shopping.base;

import android.view.View;

import com.android.volley.Response;
import com.draralio.shopping.type.TopicList;

import java.util.List;

/**
 * Listener handling topic list responses.
 */
class TopicListResponseListener implements Response.Listener
{
  /** The fragment this listener updates. */
  final TopicListFragment fragment;

  /**
   * Construct a TopicListResponseListener.
   * 
   * @param fragment the fragment this listener updates
   */
  TopicListResponseListener(TopicListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Object response)
  {
    // The cast requires the request to have been set up to deliver a TopicList.
    handleTopicList((TopicList)response);
  }

  /**
   * Handle a received topic list
   * 
   * @param topicList the received topic list
   */
  public void handleTopicList(TopicList topicList)
  {
    fragment.loading = 0;
    fragment.listView.stopRefresh();
    fragment.listView.stopLoadMore();
    // Only error code "0000" takes the list path; any other code is handled as a failure below.
    if (topicList.getErrorCode().equals("0000"))
    {
      fragment.listView.setVisibility(View.VISIBLE);
      fragment.emptyView.setVisibility(View.GONE);
      List<TopicList.Topic> topics = topicList.getTopicList();
      if (fragment.pageIndex > 1)
      {
        // more pages
        if (topics.size() != 0)
        {
          // we have more! append
          fragment.topicAdapter.addItems(topics);
          fragment.topicAdapter.notifyDataSetChanged();
        }
        else
        {
          // no more
          fragment.listView.setPullLoadEnable(false);
        }
      }
      else
      {
        // first page
        if (topics.size() != 0)
        {
          // A first page shorter than pageSize leaves nothing more to load. For example, 7 topics
          // with a pageSize of 10 turns load-more off.
          if (topics.size() < fragment.pageSize)
          {
            fragment.listView.setPullLoadEnable(false);
          }
          else
          {
            fragment.listView.setPullLoadEnable(true);
          }
        }
        else
        {
          fragment.listView.setPullLoadEnable(false);
        }
        // Items are replaced even when the page is empty, which clears earlier topics.
        fragment.topicAdapter.setItems(topics);
      }
    }
    else
    {
      // request failed
      if (fragment.pageIndex == 1)
      {
        // A failed first page hides the list. A failed later page only stops further loading and
        // keeps what is already shown.
        fragment.listView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
        if (fragment.pager != null)
        {
          // The empty view takes the pager's height, so it fills the same area.
          fragment.emptyView.getLayoutParams().height = fragment.pager
            .getLayoutParams().height;
        }
      }
      else
      {
        fragment.listView.setPullLoadEnable(false);
      }
    }
  }
}
