/*
 * Maps pager positions to the prebuilt fragments held in a list of TabInfo.
 */
package com.draralio.widget.viewpagerIndicator;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the tabs: each page is the fragment its TabInfo holds.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * This is the caller's own list, not a copy; changes reach the pager only after
     * notifyDataSetChanged.
     */
    private ArrayList<TabInfo> tabs;

    public TabPagerAdapter(Activity activity, FragmentManager fm, ArrayList<TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
        // position yet.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
