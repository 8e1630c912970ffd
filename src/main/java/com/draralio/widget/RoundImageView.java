/*
 * Draws the image through a rounded-rectangle clip whose radius is set in dp at runtime.
 */
package com.draralio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to rounded corners of the given radius in dp; a radius of half the size or more
 * gives a circle.
 */
public class RoundImageView extends ImageView {
    /**
     * Corner radius in dp; 0, which is the default, or any negative value draws the plain image.
     */
    private int borderRadius = 0;
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBorderRadius(int radius) {
        this.borderRadius = radius;
        // invalidate makes the new radius show at the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (borderRadius > 0) {
            // Converts dp to pixels: 20dp at density 2 gives 40px, which turns an 80x80px view
            // into a circle.
            float r = borderRadius * getResources().getDisplayMetrics().density;
            rect.set(0, 0, getWidth(), getHeight());
            clip.reset();
            clip.addRoundRect(rect, r, r, Path.Direction.CW);
            // The clip lasts only between save and restore, so nothing drawn after the image is
            // clipped.
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
