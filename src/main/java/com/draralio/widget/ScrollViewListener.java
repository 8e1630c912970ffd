package com.draralio.widget;

/**
 * Receives new and old sizes from a ResizeLayout: (w, h, oldw, oldh).
 */
public interface ScrollViewListener {
    void onScrollChanged(int x, int y, int oldX, int oldY);
}
