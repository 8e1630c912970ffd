/*
 * Forwards every click to the wrapped listener when one was given and ignores the click otherwise.
 * The stored owner fragment is not used by this class.
 */
package com.draralio.shopping.base;

import android.view.View;

class ForwardingClickListenerTwo
  implements View.OnClickListener
{
  final View.OnClickListener listener;
  final BaseNavigationFragment owner;

  ForwardingClickListenerTwo(BaseNavigationFragment owner, View.OnClickListener listener)
  {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onClick(View view)
  {
    if (this.listener != null)
      this.listener.onClick(view);
  }
}
