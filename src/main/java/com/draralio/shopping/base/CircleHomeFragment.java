package com.draralio.shopping.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.adapter.GroupListAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.GroupInfoList;
import com.draralio.shopping.type.ReadInfo;
import com.draralio.shopping.type.UserGroupInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.CircleScrollView;
import com.draralio.widget.viewpagerIndicator.TabInfo;
import com.draralio.widget.viewpagerIndicator.TabPagerAdapter;
import com.draralio.widget.viewpagerIndicator.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Circle home: a group grid above a two-tab pager of topic lists. rootView, the tabs and the tab
 * fragments outlive view recreation.
 */
public class CircleHomeFragment extends BaseNavigationFragment implements
		ViewPager.OnPageChangeListener {
	private ApiClient requestHelper;
	protected MiaiApplication app;
	Activity activity;


	Button allGroupButton;
	GridView groupGrid;
	ViewPager pager;
	protected TitleIndicator topIndicator, bottomIndicator;
	GroupListAdapter groupAdapter;

	CircleScrollView scrollView;
	ImageView unreadDot;

	@Inject
	private ToastManager mToast;

	private View rootView;//缓存Fragment view

	private TabInfo latestTab, hotTab;
	private Fragment latestTopicFragment, hotTopicFragment;//2 tab fragment 即两个topic 列表

	protected int currentPage = 0;
	/**
	 * -1 until setupViewPager runs. After that it follows currentPage only once scrolling goes
	 * idle.
	 */
	protected int settledPage = -1;

	protected ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	protected TabPagerAdapter tabAdapter = null;

	/**
	 * Asks for the first page of 8 groups, with the values sent as strings. A JSONException is
	 * only logged, so a partly filled object can still be sent.
	 */
	private JSONObject buildGroupRequest() {
		JSONObject jsonParams = requestHelper.buildCommonParams(getActivity());
		try {
			jsonParams.put("command", "group");
			jsonParams.put("requestType", "list");//获取群列表
			jsonParams.put("pageIndex", "1");
			jsonParams.put("maxResult", "8");//获取8条数据
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonParams;
	}

	/**
	 * Needs a login, because userNo is read without a null check; onStart checks first. A failure
	 * leaves the dot as it is.
	 */
	private void requestUnreadCount() {
		JSONObject jsonParams = requestHelper.buildCommonParams(activity);
		try {
			jsonParams.put("command", "group");
			jsonParams.put("requestType", "unReadWarnCount");
			jsonParams.put("userNo", app.getLoginInfo().getResult().getUserNo());
			requestHelper.addRequest(jsonParams, ReadInfo.class, this.unreadListener, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Listener instances are built once with the fragment and reused for every request.
	 */
	private Response.Listener<GroupInfoList> groupListListener = new GroupListResponseListener(
			this);
	private Response.ErrorListener groupErrorListener = new GroupListErrorListener(
			this);

	private Response.Listener<ReadInfo> unreadListener = new UnReadCountListener(this);

	public CircleHomeFragment() {
		super();
	}

	/**
	 * 加载ViewPager
	 */
	private void setupViewPager() {
		// The adapter is rebuilt on every call, so the grid starts empty. Tab setup below runs
		// only once.
		groupAdapter = new GroupListAdapter(getActivity());
		groupGrid.setAdapter(groupAdapter);
		groupAdapter.notifyDataSetChanged();
		// tabs survives view recreation; adding the tabs again would duplicate both of them.
		if (tabs.size() > 0) {
			return;
		}

		// addTabs always returns 0; a "tab" intent extra can override that.
		currentPage = addTabs(tabs);
		Intent intent = activity.getIntent();
		if (intent != null)
			currentPage = intent.getIntExtra("tab", currentPage);

		tabAdapter = new TabPagerAdapter(activity, getChildFragmentManager(),
				tabs);
		pager.setAdapter(tabAdapter);
		pager.setOnPageChangeListener(this);
		// Keeps every tab's fragment alive, so switching tabs does not rebuild the topic lists.
		pager.setOffscreenPageLimit(tabs.size());

		topIndicator.init(currentPage, tabs, pager);
		bottomIndicator.init(currentPage, tabs, pager);
		pager.setCurrentItem(currentPage);
		settledPage = currentPage;
	}

	/**
	 * Tab fragments are created once and then reused. Group id "-1" marks the all-groups list, for
	 * which TopicListFragment sends no id.
	 */
	protected int addTabs(List<TabInfo> tabs) {
		UserGroupInfo group = new UserGroupInfo();
		group.setId("-1");
		if (latestTab == null) {
			latestTab = new TabInfo(0, "最新话题", TopicListFragment.class, group);
			latestTopicFragment = new TopicListFragment(this.pager, 0, group, new LatestTabCallback(this));//最新话题fragment
			latestTab.setFragment(latestTopicFragment);
		}
		tabs.add(latestTab);

		if (hotTab == null) {
			hotTab = new TabInfo(1, "热门话题", TopicListFragment.class, group);
			hotTopicFragment = new TopicListFragment(this.pager, 1, group, new HotTabCallback(this));//热门话题fragment
			hotTab.setFragment(hotTopicFragment);
		}
		tabs.add(hotTab);
		return 0;
	}


	/**
	 * Replaces the text button with the avatar and unread dot. The text argument is ignored, and
	 * the listener goes on the avatar rather than the layout.
	 */
	@Override
	protected void addRightTextButton(OnClickListener listener, String text) {
		RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_image_login, null);
		rightImage = (ImageView) layout.findViewById(R.id.rightImage);
		unreadDot = (ImageView)layout.findViewById(R.id.unread_dot);

		if(app.getLoginInfo() != null){
			String headPic = app.getLoginInfo().getResult().getHeadPic();
			AppUtils.loadImage(getActivity(), headPic, rightImage);
		}
		rightImage.setOnClickListener(listener);
		if (navigationBar != null) {
			navigationBar.setRightView(layout);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		requestHelper = ApiClient.getInstance(getActivity());

		//全部群
		allGroupButton.setOnClickListener(new AllGroupClickListener(this));

		scrollView.setTouchState(0);
		scrollView.setScrollViewListener(new CircleScrollListener(this));
		pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dp_10));
		pager.setPageMarginDrawable(R.color.white1);
		// app must be set before addRightTextButton and onStart, which both dereference it.
		app = (MiaiApplication) this.activity.getApplication();

		setupViewPager();
		addRightTextButton(new MyCircleClickListener(this),"");// 右边头像

		// The adapter was just rebuilt, so this fetch runs on every activity creation. The host
		// must be a MainActivity or the cast throws.
		if (groupAdapter.getCount() == 0) {
			((MainActivity) getActivity()).showLoading();
			requestHelper.addRequest(buildGroupRequest(), GroupInfoList.class,
					groupListListener, groupErrorListener);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;

		// Inflated only once; later calls look up the same children again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.layout_circle_home_ex, null);
		}

		allGroupButton = (Button)rootView.findViewById(R.id.fragment_all_group_bt);//全部按钮
		groupGrid = (GridView)rootView.findViewById(R.id.grid);
		pager = (ViewPager) rootView.findViewById(R.id.pager);
		scrollView = (CircleScrollView)rootView.findViewById(R.id.scrollView);
		topIndicator = (TitleIndicator) rootView.findViewById(R.id.top_indicator);
		bottomIndicator= (TitleIndicator) rootView.findViewById(R.id.bottom_indicator);

		// A cached view may still sit in the old container. Adding a view that already has a
		// parent throws IllegalStateException.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}

		setupNavigationBar(rootView, R.id.fragment_navigation_bar);
		getNavigationBar().setBackgroundColor(Color.WHITE);

		setTitle("圈子");
		return rootView;
	}

	/**
	 * tabs becomes null here, so this instance cannot set up its pager again.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		groupAdapter.release();
		tabs.clear();
		tabs = null;
		tabAdapter = null;
		pager = null;
		topIndicator = null;
		groupGrid = null;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Updated only at idle, so settledPage lags behind currentPage during a swipe.
		if (state == ViewPager.SCROLL_STATE_IDLE)
			settledPage = currentPage;

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Absolute offset across pages: width 1080, margin 30, position 1 and offset 200 give
		// (1080+30)*1+200 = 1310 px.
		this.topIndicator.onScrolled((pager.getWidth() + pager.getPageMargin()) * position + positionOffsetPixels);
		// The bottom indicator tracks the scroll only while it is visible.
		if (bottomIndicator.getVisibility() == View.VISIBLE) {
			this.bottomIndicator.onScrolled((pager.getWidth() + pager.getPageMargin()) * position + positionOffsetPixels);
		}

	}

	@Override
	public void onPageSelected(int position) {
		topIndicator.onSwitched(position);
		if (bottomIndicator.getVisibility() == View.VISIBLE) {
			bottomIndicator.onSwitched(position);
		}
		currentPage = position;
	}

	@Override
	public void onPause() {
		super.onPause();
		groupAdapter.release();
		AppUtils.trackPage(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Refreshes the unread dot on every start, but only for a logged-in user.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (this.app.getLoginInfo() != null) {
			requestUnreadCount();
		}
	}
}
