package com.draralio.shopping.base;

import com.draralio.widget.OnLoadMoreListener;

/**
 * Listener that forwards {@link OnLoadMoreListener} callbacks to the fragment's
 * {@link Reloadable}.
 */
class RefreshForwarder implements OnLoadMoreListener
{
  /** The fragment being forwarded to. */
  final TopicListFragment fragment;

  /**
   * Construct a RefreshForwarder.
   * 
   * @param fragment the fragment whose reload callback this forwards to
   */
  RefreshForwarder(TopicListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore()
  {
    if (fragment.scrollResetCallback != null)
    {
      fragment.scrollResetCallback.reload();
    }
  }
}
