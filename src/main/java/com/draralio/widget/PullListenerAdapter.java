/*
 * Lets a PullListener serve as an XListViewListener by passing each call straight to target.
 */
package com.draralio.widget;

class PullListenerAdapter implements XListViewListener {
    final PullListener target;

    PullListenerAdapter(PullListener target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        target.onRefresh();
    }

    @Override
    public void onLoadMore() {
        target.onLoadMore();
    }
}
