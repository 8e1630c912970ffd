/*
 * Draws a row of equal-width tab titles with an underline that slides with the pager's scroll
 * offset. Nothing here listens to the pager, so its scroll offsets must be passed to onScrolled
 * and its page changes to onSwitched. Title taps go straight to the pager.
 */
package com.draralio.widget.viewpagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Row of tab titles with an underline that follows the pager's scroll. Tapping a title selects its
 * page.
 */
public class TitleIndicator extends LinearLayout implements View.OnClickListener {
    private static final int SELECTED_COLOR = 0xFFFF5A5F;
    private static final int NORMAL_COLOR = 0xFF666666;
    private ViewPager pager;
    private int tabCount;
    /**
     * Selected index, used to place the underline while the pager has no width.
     */
    private int current;
    /**
     * Last scroll offset in pixels; the underline position is worked out from it at draw time.
     */
    private int scrollX;
    private final Paint linePaint = new Paint();

    public TitleIndicator(Context context) {
        super(context);
        setup();
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void init(int currentTab, List<TabInfo> tabs, ViewPager pager) {
        this.pager = pager;
        this.tabCount = tabs.size();
        removeAllViews();
        for (int i = 0; i < tabCount; i++) {
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getName());
            title.setGravity(Gravity.CENTER);
            // The tag holds the index that onClick passes to setCurrentItem.
            title.setTag(i);
            title.setOnClickListener(this);
            // Zero width with weight 1 splits the row evenly among the titles.
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Runs after pager is set so that the underline offset can be computed from it.
        onSwitched(currentTab);
    }

    /**
     * absoluteScrollX is the pager's scroll across all pages, margins included.
     */
    public void onScrolled(int absoluteScrollX) {
        this.scrollX = absoluteScrollX;
        invalidate();
    }

    public void onSwitched(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        if (pager != null) {
            // Offset of a page at rest: position 2 with a 1080px pager and a 20px margin gives
            // 2200.
            scrollX = (pager.getWidth() + pager.getPageMargin()) * position;
        }
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (pager != null) {
            // Only moves the pager; the title colors change only when onSwitched is called.
            pager.setCurrentItem((Integer) v.getTag());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no tabs there is no underline, and this also avoids a division by zero below.
        if (tabCount == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) tabCount;
        // Pages scrolled, as a fraction: scrollX 540 over a 1080px pager with no margin gives 0.5,
        // so the line sits half a tab past the first; before the pager has a width, current is
        // used instead.
        float page = pager != null && pager.getWidth() > 0
                ? scrollX / (float) (pager.getWidth() + pager.getPageMargin()) : current;
        float left = page * tabWidth;
        // The underline is 3dp thick and drawn along the bottom edge after the children, so it
        // lies over them.
        float lineHeight = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth, getHeight(), linePaint);
    }
}
