package com.draralio.shopping.base;

import android.view.View;

/**
 * Click listener forwarding events to a delegate.
 */
class ForwardingClickListener implements View.OnClickListener
{
  /** the click listener to forward to. */
  final View.OnClickListener listener;
  /** The owning fragment. */
  final BaseNavigationFragment owner;

  /**
   * Construct a ForwardingClickListener.
   * 
   * @param owner the owning fragment.
   * @param listener the listener to forward click events to.
   */
  ForwardingClickListener(BaseNavigationFragment owner, View.OnClickListener listener)
  {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onClick(View view)
  {
    if (listener != null)
    {
      listener.onClick(view);
    }
  }
}
