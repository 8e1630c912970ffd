/*
 * Adds only a PullListener entry point to XListView.
 */
package com.draralio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The goods list: the pull-to-refresh/load-more list of XListView, in one column, driven by a
 * PullListener.
 */
public class XMultiColumnListView extends XListView {

    public XMultiColumnListView(Context context) {
        super(context);
    }

    public XMultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Wraps the PullListener in a new PullListenerAdapter on each call; null clears the listener
     * instead of being wrapped.
     */
    public void setXListViewListener(PullListener l) {
        setXListViewListener(l == null ? null : new PullListenerAdapter(l));
    }
}
