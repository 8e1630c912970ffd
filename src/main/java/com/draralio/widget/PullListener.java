/*
 * Same two callbacks as XListViewListener, reached through PullListenerAdapter.
 */
package com.draralio.widget;

/**
 * Called by the list when the header is pulled (or toRefreshing runs) and when the footer starts
 * a load.
 */
public interface PullListener {
    void onRefresh();

    void onLoadMore();
}
