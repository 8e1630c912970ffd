/*
 * Clips the network image to a rounded rectangle of fixed radius while drawing.
 */
package com.draralio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Volley NetworkImageView drawn with rounded corners.
 */
public class NetworkRoundedImageView extends NetworkImageView {
    /**
     * Radius in dp, turned into pixels at draw time; at density 2 it becomes 8px.
     */
    private static final float CORNER_DP = 4f;
    /**
     * Reused across frames so drawing allocates nothing; it is reset before each rebuild.
     */
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public NetworkRoundedImageView(Context context) {
        super(context);
    }

    public NetworkRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = CORNER_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, r, r, Path.Direction.CW);
        // save and restore limit the clip to the image itself, so later drawing on the same canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
