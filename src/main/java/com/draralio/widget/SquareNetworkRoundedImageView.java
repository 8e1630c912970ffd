/*
 * Measures as usual and then forces a square, so the rounded clip becomes a rounded square.
 */
package com.draralio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NetworkRoundedImageView whose height always equals its width.
 */
public class SquareNetworkRoundedImageView extends NetworkRoundedImageView {

    public SquareNetworkRoundedImageView(Context context) {
        super(context);
    }

    public SquareNetworkRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareNetworkRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width follows the parent's constraints and height copies it, ignoring the height spec: a
        // view 300px wide measures as 300x300.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
