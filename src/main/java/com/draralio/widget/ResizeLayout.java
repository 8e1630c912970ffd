/*
 * Forwards each size change of this layout to one optional listener.
 */
package com.draralio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout that reports its size changes (for example the soft keyboard taking room) to a
 * OnResizeListener as (w, h, oldw, oldh).
 */
public class ResizeLayout extends LinearLayout {
    /**
     * Only one listener is kept; the setter replaces it, and null stops the reports.
     */
    private OnResizeListener resizeListener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.resizeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base handling runs first. The listener then gets the same four values, with old
        // sizes of 0 on the first layout.
        super.onSizeChanged(w, h, oldw, oldh);
        if (resizeListener != null) {
            resizeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
