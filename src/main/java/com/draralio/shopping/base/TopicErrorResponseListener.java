package com.draralio.shopping.base;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener handling topic list errors.
 */
class TopicErrorResponseListener implements Response.ErrorListener
{
  /** The fragment this listener updates. */
  final TopicListFragment fragment;

  /**
   * Construct a TopicErrorResponseListener.
   * 
   * @param fragment the fragment this listener updates
   */
  TopicErrorResponseListener(TopicListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    fragment.loading = 0;
    fragment.listView.stopLoadMore();
    fragment.listView.stopRefresh();
    fragment.listView.setVisibility(View.GONE);
    fragment.emptyView.setVisibility(View.VISIBLE);
    if (fragment.pager != null)
    {
      fragment.emptyView.getLayoutParams().height = fragment.pager
        .getLayoutParams().height;
    }
    Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT);
  }
}
