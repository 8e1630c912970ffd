package com.draralio.shopping.base;

import android.view.View;

class ForwardingClickListenerThree
  implements View.OnClickListener
{
  final View.OnClickListener listener;
  final BaseNavigationFragment owner;

  ForwardingClickListenerThree(BaseNavigationFragment paramBaseNavigationFragment, View.OnClickListener paramOnClickListener)
  {
    this.owner = paramBaseNavigationFragment;
    this.listener = paramOnClickListener;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.listener != null)
      this.listener.onClick(paramView);
  }
}
