/*
 * Callback for ResizeLayout, called after each change in the layout's size.
 */
package com.draralio.widget;

/**
 * Receives new and old sizes from a ResizeLayout: (w, h, oldw, oldh).
 */
public interface OnResizeListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
