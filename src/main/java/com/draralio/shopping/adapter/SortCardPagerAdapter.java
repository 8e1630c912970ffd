/*
 * Pages a ViewPager through a list of sort cards, with one GoodsListFragment per card built from
 * the card's type and label. instantiateItem records each live page under its position through a
 * weak reference, and destroyItem drops that entry. getCachedFragment lets callers reach a page
 * that is currently attached.
 */
package com.draralio.shopping.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.draralio.shopping.base.GoodsListFragment;
import com.draralio.shopping.type.SortCard;

import java.lang.ref.WeakReference;
import java.util.List;

public class SortCardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Weak references let a page be collected once the pager lets go of it, so a lookup can return
     * null even for a position never removed.
     */
    private SparseArray<WeakReference<GoodsListFragment>> fragmentCache;

    private List<SortCard> sortCards;

    public SortCardPagerAdapter(FragmentManager fm, List<SortCard> sortCards) {
        super(fm);
        fragmentCache = new SparseArray<WeakReference<GoodsListFragment>>();
        // The list is kept by reference, so later changes to it show up after
        // notifyDataSetChanged.
        this.sortCards = sortCards;
    }

    public GoodsListFragment getCachedFragment(int position) {
        WeakReference<GoodsListFragment> reference = fragmentCache.get(position);
        return reference != null ? reference.get() : null;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.remove(position);
    }

    @Override
    public int getCount() {
        return sortCards.size();
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsListFragment.newInstance(
                sortCards.get(position).getType(), sortCards.get(position).getLabel());
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index in range. For positions below the card count it picks the
        // same card: position 2 of 3 cards gives card 2.
        return sortCards.get(position % sortCards.size()).getLabel();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GoodsListFragment fragment = (GoodsListFragment)super.instantiateItem(container, position);
        fragmentCache.put(position, new WeakReference<GoodsListFragment>(fragment));
        return fragment;
    }

}
