/*
 * Shows one group: a header with its logo, name and description, and two tabs ("最新话题" latest,
 * "热门话题" hot), each a TopicListFragment for that group in the inherited ViewPager. The group
 * arrives as a UserGroupInfo in the "groupInfo" extra, which loadGroupInfo reads in onCreate and
 * again in onNewIntent. onNewIntent swaps the new group into the header and the existing fragments
 * instead of rebuilding the tabs. The logo is fetched with a Volley ImageLoader that uses ic_group
 * as both the placeholder and the error image.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.IndicatorFragmentActivity;
import com.draralio.shopping.base.TopicListFragment;
import com.draralio.shopping.type.UserGroupInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.BitmapLruCache;
import com.draralio.widget.RoundImageView;
import com.draralio.widget.viewpagerIndicator.TabInfo;
import com.draralio.widget.viewpagerIndicator.TitleIndicator;

import java.util.List;

public class SingleGroupActivity extends IndicatorFragmentActivity {

    /** 圈子信息 */
    UserGroupInfo groupInfo;
    /**
     * Backed by requestQueue and a BitmapLruCache created with it.
     */
    private ImageLoader imageLoader;
    /**
     * The app's shared request queue with an image cache of its own, used only for the group logo.
     */
    private RequestQueue requestQueue;

    /** 主体内容 */
    private RelativeLayout headerLayout;
    private RoundImageView logoView;
    private TextView nameView;
    private TextView descriptionView;

    private TitleIndicator indicator;

    /** 列表 */
    private TabInfo latestTab;
    private TabInfo hotTab;

    private Fragment latestFragment;
    private Fragment hotFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_group);
        setupNavigationBar(R.id.layout_header);

        // init queue
        requestQueue = AppUtils.getRequestQueue(this);
        // Each activity instance gets its own cache, so logos are not shared through it between
        // instances.
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());

        setLeftIconButton(null);
        setRightTextButton(new SingleGroupEditClickListener(this), getResources().getString(R.string.edit_single_group));

        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        logoView = (RoundImageView) findViewById(R.id.avatar_icon);
        nameView = (TextView) findViewById(R.id.public_group_name);
        descriptionView = (TextView) findViewById(R.id.description_text);

        // Has to be set before initTabs, because supplyTabs passes it to each TopicListFragment.
        viewPager = (ViewPager) findViewById(R.id.pagger);
        indicator = (TitleIndicator) findViewById(R.id.indicator);

        // Needs the "groupInfo" extra, because groupInfo is dereferenced right after.
        loadGroupInfo();

        setTitle(groupInfo.getName());

        nameView.setText(groupInfo.getName());
        descriptionView.setText(groupInfo.getDescription());

        logoView.setBorderRadius(90);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(logoView,
                R.drawable.ic_group, R.drawable.ic_group);
        imageLoader.get(groupInfo.getLogo(), listener);

        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.indicator_page_margin));
        viewPager.setPageMarginDrawable(R.color.indicator_page_margin);

        // Calculate view pager height
        float scale = getResources().getDisplayMetrics().density;
        // The pager fills the screen height minus 10dp and the heights and paddings above it. For
        // example, with density 2, a 1280px screen, a 96px bar, a 160px logo, an 80px indicator
        // and zero paddings, the result is 1280 - 20 - 96 - 160 - 80 = 924.
        viewPager.getLayoutParams().height =(int) (getWindowManager().getDefaultDisplay().getHeight()
                - (scale * 10.0F)
                - getNavigationBar().getLayoutParams().height
                - nameView.getPaddingBottom() - nameView.getPaddingTop()
                - logoView.getLayoutParams().height
                - headerLayout.getPaddingBottom() - headerLayout.getPaddingTop()
                - indicator.getLayoutParams().height);

        // Comes after groupInfo and viewPager are set; supplyTabs reads both.
        initTabs();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the intent makes loadGroupInfo read the new extras instead of those that first
        // launched the activity.
        setIntent(intent);

        // load intent extras
        loadGroupInfo();

        // The tabs list the new group's topics from their refresh on resume.
        setTitle(groupInfo.getName());
        ((TopicListFragment) latestFragment).setGroup(groupInfo);
        ((TopicListFragment) hotFragment).setGroup(groupInfo);
        nameView.setText(groupInfo.getName());
        descriptionView.setText(groupInfo.getDescription());

        // Only the image is loaded again; the border radius set in onCreate still applies.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(logoView,
                R.drawable.ic_group, R.drawable.ic_group);
        imageLoader.get(groupInfo.getLogo(), listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * load the group information
     */
    private void loadGroupInfo() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras without the key give null. No extras at all leave the previous group, so
            // onNewIntent then shows the old one again.
            groupInfo = (UserGroupInfo) extras.get("groupInfo");
        }
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        // Tab 0, the latest topics, is selected first.
        int defTab = 0;

        // Tabs and fragments are created only on the first call; later calls add the same objects
        // again.
        if (latestTab == null) {
            latestTab = new TabInfo(0, "最新话题", TopicListFragment.class, groupInfo);
            // The second argument tells the fragment which list it shows: 0 for latest, 1 for hot,
            // matching the tab ids.
            latestFragment = new TopicListFragment(viewPager, 0, groupInfo);
            latestTab.setFragment(latestFragment);
        }
        tabs.add(latestTab);

        if (hotTab == null) {
            hotTab = new TabInfo(1, "热门话题", TopicListFragment.class, groupInfo);
            hotFragment = new TopicListFragment(viewPager, 1, groupInfo);
            hotTab.setFragment(hotFragment);
        }
        tabs.add(hotTab);

        return defTab;
    }
}
