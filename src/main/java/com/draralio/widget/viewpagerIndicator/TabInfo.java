/*
 * Holds one tab's data; the fragment starts out null and is set separately.
 */
package com.draralio.widget.viewpagerIndicator;

import android.support.v4.app.Fragment;

import com.draralio.shopping.type.UserGroupInfo;

/**
 * One tab over a ViewPager: its id, its title, the fragment class it shows, the group it belongs
 * to and the fragment instance set for it.
 */
public class TabInfo {
    private int id;
    private String name;
    private Class<?> fragmentClass;
    private UserGroupInfo group;
    /**
     * Null until setFragment is called. TabPagerAdapter.getItem returns it unchanged, so it has to
     * be set before the pager asks for that page.
     */
    private Fragment fragment;

    public TabInfo(int id, String name, Class<?> fragmentClass, UserGroupInfo group) {
        this.id = id;
        this.name = name;
        this.fragmentClass = fragmentClass;
        this.group = group;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
