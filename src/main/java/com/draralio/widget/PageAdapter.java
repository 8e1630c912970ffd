/*
 * Serves the owner's ready-made views as pager pages, moving each view into the pager when its
 * page is needed.
 */
package com.draralio.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of a ViewPagerScheduler: one view per Goods, taken from its views list.
 */
class PageAdapter extends PagerAdapter {
    final ViewPagerScheduler owner;

    PageAdapter(ViewPagerScheduler owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key that instantiateItem returns for a page is the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = owner.views.get(position);
        // A view can have only one parent, so it is detached from any earlier container before it
        // is added.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in owner.views and can be used again.
        container.removeView((View) object);
    }

    // Views are replaced on each refresh, so every page is rebuilt.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
