/*
 * Builds a tabbed ViewPager. initTabs fills tabs through the subclass's supplyTabs, picks the
 * start tab, sets a TabPagerAdapter on viewPager, and looks for a TitleIndicator anywhere in the
 * window's view tree. The activity then listens to its own pager: scrolls become a pixel offset
 * for the indicator, and selections update currentTab. viewPager must be assigned before initTabs
 * runs, while the indicator is optional.
 */
package com.draralio.shopping.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.widget.viewpagerIndicator.TabInfo;
import com.draralio.widget.viewpagerIndicator.TabPagerAdapter;
import com.draralio.widget.viewpagerIndicator.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity with tabs over a ViewPager. The subclass sets viewPager, then calls initTabs, which
 * asks supplyTabs for the tabs and the default tab; a "tab" intent extra overrides that.
 */
public abstract class IndicatorFragmentActivity extends BaseActvityWithLoadDailog implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    protected TitleIndicator titleIndicator;
    protected ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    protected TabPagerAdapter tabAdapter;
    protected int currentTab;

    protected void initTabs() {
        currentTab = supplyTabs(tabs);
        // The subclass default is only the fallback for getIntExtra. For example, supplyTabs
        // returns 0 and the intent carries tab=2, so the pager opens on tab 2.
        currentTab = getIntent().getIntExtra("tab", currentTab);

        tabAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), tabs);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOnPageChangeListener(this);
        // The limit equals the tab count, so every tab's fragment stays alive once it is created
        // instead of being torn down while swiping.
        viewPager.setOffscreenPageLimit(tabs.size());

        // The search starts from the decor view so the indicator may sit anywhere in the layout.
        // Without one, page events only update currentTab.
        titleIndicator = findIndicator(getWindow().getDecorView());
        if (titleIndicator != null) {
            // The indicator is initialised before the pager moves, so it already knows the tabs
            // when setCurrentItem selects a page.
            titleIndicator.init(currentTab, tabs, viewPager);
        }
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * Depth-first search in child order: it returns the first TitleIndicator found, or null if the
     * tree has none.
     */
    private TitleIndicator findIndicator(View view) {
        if (view instanceof TitleIndicator) {
            return (TitleIndicator) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleIndicator found = findIndicator(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Adds the tabs, each with its fragment set, and returns the index of the default tab.
     */
    protected abstract int supplyTabs(List<TabInfo> tabs);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleIndicator != null) {
            // Turns the pager's position into one absolute scroll offset, with each page spanning
            // its width plus the page margin. For example, width 1080, margin 0, position 1 and
            // 540 offset pixels give 1620.
            titleIndicator.onScrolled((viewPager.getWidth() + viewPager.getPageMargin()) * position + positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentTab follows swipes as well as the start tab, so it always names the visible page.
        currentTab = position;
        if (titleIndicator != null) {
            titleIndicator.onSwitched(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
