/*
 * Shows a full-screen introduction with no title bar, made of five swipeable pages, and then hands
 * off to MainActivity. onCreate sets up the window, inflates the layout, finds the ViewPager and
 * then calls initPages. initPages fills galleryViews with five GalleryViewItem pages and attaches
 * a PhotoPagerAdapter that reads that same list. The app leaves the introduction either when the
 * adapter reaches the last page or when the user presses back.
 */
package com.draralio.shopping.activity.introduce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序启动画面
 */
public class PhotoActivity extends Activity {

    /**
     * Assigned in onCreate before initPages runs, because initPages sets its adapter.
     */
    private ViewPager pager;

    int[] imageResIds = {R.drawable.introduce_0, R.drawable.introduce_1, R.drawable.introduce_2,
            R.drawable.introduce_3, R.drawable.introduce_4};

    /**
     * Read directly by PhotoPagerAdapter for its count and its page views, so its order is the
     * on-screen page order.
     */
    List<View> galleryViews;

    /*
	 * 初始化引导图片列表
	 */
    public void initPages() {
        // The list must be full before the adapter is attached, because the ViewPager asks the
        // adapter for its count right away.
        galleryViews = new ArrayList<View>();

        // The pages are given indices 0 to 4, so the last page is at position 4.
        galleryViews.add(new GalleryViewItem(this, getApplicationContext(), 0));
        galleryViews.add(new GalleryViewItem(this, getApplicationContext(), 1));
        galleryViews.add(new GalleryViewItem(this, getApplicationContext(), 2));
        galleryViews.add(new GalleryViewItem(this, getApplicationContext(), 3));
        galleryViews.add(new GalleryViewItem(this, getApplicationContext(), 4));

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);

        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
    }

    /**
     * 活动create事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request runs before setContentView, since window features must be requested
        // before content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gallery);

        pager = (ViewPager) findViewById(R.id.gallery_viewPager);

        initPages();
    }

    /**
     * 当用户按下返回键时启动MainActivity活动
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Back opens MainActivity and finishes this activity, so the user never returns to
                // the introduction.
                startActivity(new Intent(this, MainActivity.class));
                finish();

                break;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
