/*
 * Scrolling tab strip whose single child is expected to be a row of tab views.
 */
package com.draralio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Horizontally scrolling tab strip. Every child of its row gets the tab click listener; an
 * XListView shows it pinned while the list's own copy of the tabs is scrolled away.
 */
public class DetailTab extends HorizontalScrollView {

    public DetailTab(Context context) {
        super(context);
    }

    public DetailTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTabOnclick(View.OnClickListener listener) {
        // Only the direct children of the first child get the listener, and only when that child
        // is a ViewGroup; with no child nothing happens. Tabs added later need another call, and
        // because the listener is shared it must tell tabs apart by the clicked view.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            for (int i = 0; i < row.getChildCount(); i++) {
                row.getChildAt(i).setOnClickListener(listener);
            }
        }
    }
}
