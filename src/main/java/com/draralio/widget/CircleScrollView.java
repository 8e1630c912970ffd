/*
 * Gates both touch interception and its own touch handling on touchState, and forwards every
 * scroll change to an optional listener. setTouchState can switch the gate at any time, and the
 * next touch event reads the new value.
 */
package com.draralio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that can be locked: touch state 1 keeps its position and leaves the touches to its
 * children, 0 scrolls normally. Each scroll is reported to the ScrollListener.
 */
public class CircleScrollView extends ScrollView {
    /**
     * Only 1 locks; any other value, not just 0, scrolls normally.
     */
    private int touchState = 0;
    private ScrollListener scrollListener;

    public CircleScrollView(Context context) {
        super(context);
    }

    public CircleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchState(int state) {
        this.touchState = state;
    }

    public void setScrollViewListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchState == 1) {
            // Not intercepting leaves each gesture with the child that received it, even when it
            // drags vertically.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchState == 1) {
            // Returning false declines the event, so this view neither scrolls nor consumes it.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The new position is already in place when this runs, so the listener can read
        // getScrollY.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolls go unreported. The new and old offsets are not passed on,
        // so the listener must ask the view for them.
        if (scrollListener != null) {
            scrollListener.onScrollChanged();
        }
    }
}
