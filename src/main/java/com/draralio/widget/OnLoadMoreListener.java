/*
 * Single callback; XListView may call it on every downward move event.
 */
package com.draralio.widget;

/**
 * Called by an XListView in circleMode when it is pulled down at its top, so the outer scroll view
 * can take over again.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
