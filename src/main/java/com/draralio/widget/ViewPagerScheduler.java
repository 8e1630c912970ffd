/*
 * A carousel of goods pages with a dot indicator that advances on a timer. refreshData builds one
 * inflated page per Goods, resizes the indicator, sets up the ViewPager, attaches the inflated
 * container on first use and starts the timer. Page changes update the dots through
 * onPageSelected, while a touch pauses the timer and lifting resumes it. Tapping a page opens a
 * detail screen or broadcasts a shop request depending on the Goods link type, optionally followed
 * by a statistics broadcast.
 */
package com.draralio.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.Goods;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerScheduler extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener{

    ViewPager viewPager;
    private RelativeLayout container;
    private TabPageIndicator tabIndicator;
    private Context context;

    /**
     * Pages built by refreshData, one per Goods in list order, rebuilt on each non-empty refresh.
     */
    List<View> views = new ArrayList<View>();
    
    //viewPage滚动
    private long interval = 3000;
    private boolean clickable = true;
    /**
     * When true, page taps also send the home-top statistics broadcast.
     */
    private boolean isHomeTop = false;

    //viewPage滚动handler
    private Handler autoScrollHandler = new AutoScrollHandler(this);
    /**
     * Set only by the loader constructor; in the two layout constructors it stays null and pages
     * keep the default image.
     */
    private ImageLoader mImageLoader;
    /**
     * Index of the shown page, kept in step by onPageSelected and reapplied by initViewPage.
     */
    int currentPosition;
    /**
     * Goods count from the last refresh; 0 blocks indicator updates in onPageSelected and new
     * timer messages.
     */
    int pageCount;

    public ViewPagerScheduler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewPagerScheduler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ViewPagerScheduler(Context context, ImageLoader loader) {
        super(context);
        init(context);
        // Assigned after init, which does not read it; getView reads it later, at refresh time.
        mImageLoader = loader;
    }

    private View getView(Goods good){
        View page = View.inflate(context, R.layout.viewpager_item, null);
        NetworkRoundedImageView image = (NetworkRoundedImageView) page.findViewById(R.id.viewpager_item_image);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setDefaultImageResId(R.drawable.aaa);
        image.setErrorImageResId(R.drawable.aaa);
        // An empty URL or no loader skips the network load, leaving the default image shown.
        if (!TextUtils.isEmpty(good.getPicUrl()) && mImageLoader != null) {
            image.setImageUrl(good.getPicUrl(), mImageLoader);
        }
        
        // The tag lets onClick read back the Goods for this page.
        page.setTag(good);
        page.setOnClickListener(this);
        return page;
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent. refreshData attaches it only while this layout has no
        // children, so it is added once.
        container = (RelativeLayout) View.inflate(context, R.layout.widget_viewpager_indicator, null);
        viewPager = (ViewPager) container.findViewById(R.id.viewPager);
        // Registered once here, so onPageSelected runs for each page change.
        viewPager.setOnPageChangeListener(this);


        tabIndicator = (TabPageIndicator)container. findViewById(R.id.tabIndicator);
    }

    private void initViewPage() {
        // The adapter is created only on the first non-empty refresh; later refreshes keep the
        // same instance.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new PageAdapter(this));
        }
        viewPager.setCurrentItem(currentPosition);
        tabIndicator.setSelectIndicator(currentPosition);
    }
    
    private void sendStatBroadcast(String category,String statItemName){
        // Only for the home-top carousel; the title goes in one extra and an empty string in the
        // other.
        if(isHomeTop){
            Intent intent = new Intent();
            intent.setAction("com.draralio.shopping.stat.selected.hometop");
            intent.putExtra("category", category);
            intent.putExtra("statItemName", statItemName);
            context.sendBroadcast(intent);
        }
        
    }

    // 触摸时暂停自动滚动，抬起或取消时恢复
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Other actions such as move pass through untouched; every event still reaches super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 停止自动滚动
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 重新开启自动滚动
                startAutoScroll();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public long getInterval() {
        return interval;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * New RelativeLayout params carry only the pixel size, dropping any rules the inflated layout
     * gave the pager.
     */
    public void initViewPagerH(int width, int height) {
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }

    @Override
    public void onClick(View v) {
        if (!clickable) {
            return;
        }
        // A missing link type does nothing.
        Goods good = (Goods) v.getTag();
        
        if (TextUtils.isEmpty(good.getLinkType())) {
            return;
        } else {
            // Link type "1" opens DetailActivity with the item id; "2" broadcasts the shop action
            // with the category id and title; any other value is ignored.
            if (good.getLinkType().equals("1")) {
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("id", good.getItemId());
                context.startActivity(intent);
                sendStatBroadcast("", good.getTitle());
            } else if (good.getLinkType().equals("2")) {
                Intent shopIntent = new Intent();
                shopIntent.setAction("com.draralio.shopping.shop");
                shopIntent.putExtra("cat", good.getLinkTypeId());
                shopIntent.putExtra("category_name", good.getTitle());
                context.sendBroadcast(shopIntent);
                sendStatBroadcast(good.getTitle(), "");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With no pages loaded, selection changes leave currentPosition and the dots alone.
        if (pageCount == 0) {
            return;
        }
        this.currentPosition = position;
        tabIndicator.setSelectIndicator(currentPosition);
    }

    public void refreshData(List<Goods> goods) {
        // An empty or null list only resets pageCount; existing pages, dots and any pending scroll
        // message stay.
        if (goods == null || goods.size() <= 0) {
            pageCount = 0;
            return;
        }
        pageCount = goods.size();
        views.clear();
        for (Goods good : goods) {
            views.add(getView(good));
        }
        // The dots are rebuilt before initViewPage so its setSelectIndicator call finds a dot for
        // every page, moving the selection from 0 to currentPosition.
        tabIndicator.initCount(pageCount);
        initViewPage();
        if (getChildCount() == 0) {
            addView(container);
        }
        startAutoScroll();
    }

    // 只控制页面点击跳转，不改变View本身的可点击状态
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Applies only to messages posted afterwards; a pending message keeps its old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setIsHomeTop(boolean isHomeTop) {
        this.isHomeTop = isHomeTop;
    }

    public void startAutoScroll() {
        // Keeps at most one pending message 0: a pending one is kept unless pages dropped to one
        // or none, and a new one is posted only for two or more pages; with pageCount 3 and
        // nothing pending, one message is queued 3000 ms later.
        if (autoScrollHandler.hasMessages(0)) {
            if (pageCount <= 1) {
                autoScrollHandler.removeMessages(0);
            }
        } else {
            if (pageCount > 1) {
                autoScrollHandler.sendEmptyMessageDelayed(0, interval);
            }
        }
    }

    public void stopAutoScroll() {
        // Removing it means no scroll is triggered until startAutoScroll posts again.
        if (autoScrollHandler.hasMessages(0)) {
            autoScrollHandler.removeMessages(0);
        }
    }
}
