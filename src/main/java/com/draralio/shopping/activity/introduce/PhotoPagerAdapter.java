/*
 * Supplies the introduction ViewPager with the views that PhotoActivity already built in its
 * galleryViews list. It adds and removes those same views rather than creating new ones. When the
 * last page becomes the primary item, it opens MainActivity once and finishes the activity.
 */
package com.draralio.shopping.activity.introduce;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.draralio.shopping.activity.MainActivity;

class PhotoPagerAdapter extends PagerAdapter {
	
	/**
	 * The pages are read from this activity's galleryViews, so getCount and the page views follow
	 * that list.
	 */
	final PhotoActivity activity;
	/**
	 * Set once the redirect to MainActivity has started, because setPrimaryItem can be called many
	 * times for the same position.
	 */
	boolean redirected;
	
    public PhotoPagerAdapter(PhotoActivity activity) {
    	redirected = false;
    	this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 删除指定位置的页卡
        container.removeView(activity.galleryViews.get(position));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public int getCount() {
        return activity.galleryViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The list of pages never changes, so existing pages are never repositioned or dropped.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 添加一个页卡
        container.addView(activity.galleryViews.get(position), 0);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return activity.galleryViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // 判断当前要显示的View对象是否为之前由instantiateItem(View, int)中所返回的同一个对象
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

	/**
	 * With five pages, the redirect fires when position 4 becomes primary, and the flag stops any
	 * repeat starts.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// 滑到最后一页时进入主界面，只跳转一次
		if (position == activity.galleryViews.size() -1 && !redirected) {
	        redirected = true;
			Intent mainIntent = new Intent(activity,MainActivity.class);
			activity.startActivity(mainIntent);
			activity.finish();
		}
	}

}
