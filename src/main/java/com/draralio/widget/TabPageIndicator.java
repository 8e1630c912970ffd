/*
 * A hidden-by-default row of dots, one per page, in which only the dot at the chosen position is
 * selected. initCount rebuilds the row and selects the first dot, and setSelectIndicator then
 * moves the selection.
 */
package com.draralio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draralio.shopping.R;
import com.draralio.shopping.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class TabPageIndicator extends LinearLayout {

    /**
     * Holds only the dots, in order, so index i is page i; the spacers between them are children
     * of the layout but not in this list.
     */
    private List<View> indicators = new ArrayList<View>();

    @SuppressLint("NewApi")
	public TabPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(View.GONE);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public TabPageIndicator(Context context) {
        super(context);
        setVisibility(View.GONE);
    }
    
    public void initCount(int count){
        // A zero or negative count changes nothing: old dots and visibility stay as they were.
        if (count > 0) {
            indicators.clear();
            removeAllViews();
            setVisibility(View.VISIBLE);
            // Gap of 5 dp in pixels, used as each spacer's width.
            final int left = AppInfoUtils.dip2px(getContext(), 5);
            // Add first indicator
            ImageView firstDot = new ImageView(getContext());
            firstDot.setBackgroundResource(R.drawable.selector_bg_dot);
            addView(firstDot);
            indicators.add(firstDot);

            // For count 3 this adds spacer, dot, spacer, dot after the first, giving five children
            // and three dots.
            for (int i = 1; i < count; i++) {
                // Add spacing view
                View space = new View(getContext());
                // Each spacer takes the row's full height.
                addView(space, new LinearLayout.LayoutParams(left, LinearLayout.LayoutParams.MATCH_PARENT));
                ImageView dot = new ImageView(getContext());
                dot.setBackgroundResource(R.drawable.selector_bg_dot);
                addView(dot);
                indicators.add(dot);
            }
            setSelectIndicator(0);
        }
    }
    public void setSelectIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            View dot = indicators.get(i);
            // Deselects every other dot; a position outside 0 to size-1 leaves all dots
            // unselected.
            dot.setSelected(i == position);
        }
    }

}
