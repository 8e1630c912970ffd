/*
 * Keeps at most one view per slot inside an inner RelativeLayout. One helper swaps the views: it
 * removes the old view and attaches the new one with that slot's alignment rule.
 */
package com.draralio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Title bar with a left, a middle and a right slot. Each setter replaces the view in its slot; a
 * null view empties it. All slot views live in container.
 */
public class NavigationBar extends RelativeLayout {
    /**
     * Created in init by every constructor and stretched over the whole bar; all slot views are
     * added here, not to the bar itself.
     */
    public RelativeLayout container;
    private View leftView;
    private View middleView;
    private View rightView;

    public NavigationBar(Context context) {
        super(context);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        container = new RelativeLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the new view so the caller's slot field always tracks what is attached; passing the
     * same view again removes it and re-adds it.
     */
    private View place(View old, View view, int rule) {
        if (old != null) {
            container.removeView(old);
        }
        if (view != null) {
            // A view can have only one parent, so it is first taken off any parent it already has,
            // or addView would throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Width wraps the content and height fills the bar; the rule, such as
            // ALIGN_PARENT_LEFT, sets the slot's position.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(rule);
            container.addView(view, params);
        }
        return view;
    }

    public void setLeftView(View view) {
        leftView = place(leftView, view, ALIGN_PARENT_LEFT);
    }

    public void setMiddleView(View view) {
        middleView = place(middleView, view, CENTER_IN_PARENT);
    }

    public void setRightView(View view) {
        rightView = place(rightView, view, ALIGN_PARENT_RIGHT);
    }

    /**
     * Shows the drawable as the middle view, in place of a title.
     */
    public void setCenterView(int resId) {
        // A new ImageView is built on each call and replaces whatever view the middle slot held.
        ImageView image = new ImageView(getContext());
        image.setImageResource(resId);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setMiddleView(image);
    }
}
