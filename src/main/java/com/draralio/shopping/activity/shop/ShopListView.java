/*
 * Builds a goods-list screen as a plain view inside MainActivity rather than as an activity. The
 * constructor stores the title, category and search keyword, and createView inflates the layout
 * and calls setupList. setupList sets the navigation bar, attaches the adapter and pull listener,
 * shows the host's loading indicator and starts a refresh right away. Requests come from
 * createRequestParams with the keyword added, and the ShopListView listener classes write page
 * back and call handleGoodsList.
 */
package com.draralio.shopping.activity.shop;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.GoodsListAdapter;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.Goods;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.NavigationBar;
import com.draralio.widget.PullListener;
import com.draralio.widget.XMultiColumnListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListView {
	protected ApiClient requestManager;

	protected ToastManager toastHelper;

	protected NavigationBar navigationBar;

	protected XMultiColumnListView listView;

	private GoodsListAdapter adapter;

	private String title = "商品";
	
	private String timeStamp = "";

	/**
	 * Host activity: it supplies showLoading and dismissLoading, and it sends the broadcast from
	 * the back button.
	 */
	MainActivity activity;

	LayoutInflater inflater;

	/**
	 * Shown by the first-page listener on code "9999" and hidden on success.
	 */
	TextView emptyView;

	private Handler handler = new Handler();

	public static String getCurrentTime() {
		Date dt = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(dt);
	}

	protected String category = "";
	private boolean customTitle = false;
	private String keyword;

	/**
	 * Needs navigationBar and listView, so it is reached only through createView. Unlike
	 * ShopListActivity, it always refreshes, even when the reused adapter already holds items.
	 */
	private void setupList() {
		setTitleText(title);
		addLeftButton(null);
		navigationBar.setRightView(null);

			if (adapter == null) {
				adapter = new GoodsListAdapter(activity, requestManager.getImageLoader());
				adapter.setSortOrder(title);
			}

		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(pullListener);
		// The loading indicator is dismissed by the first-page listener or the error listener when
		// the refresh finishes.
		activity.showLoading();
		listView.toRefreshing();
	}

	protected PullListener pullListener = new ShopListViewPullListener(this);

	protected JSONObject createRequestParams(String category, int page) {
		// Builds the same item-list request as the activity, adding the search keyword.
		JSONObject params = requestManager.buildCommonParams(activity);
		try {
			params.put("command", "item");
			params.put("requestType", "itemList");
			params.put("pageIndex", "" + page);
			params.put("maxResult", pageSize);
			// A null keyword drops the search key, because org.json's put removes a key when given
			// a null value.
			params.put("search", keyword);
			params.put("type", category);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	private final String pageSize = "20";
	/**
	 * The last page requested, kept in step by the pull and response listeners in the same way as
	 * in ShopListActivity.
	 */
	protected int page = 1;

	protected Response.Listener<GoodsList> firstPageListener = new ShopListViewFirstPageListener(this);

	protected Response.Listener<GoodsList> morePageListener = new ShopListViewMorePageListener(this);

	protected Response.ErrorListener errorListener = new ShopListViewErrorListener(this, true);

	/**
	 * A refresh does not change page, so this listener does not step it back.
	 */
	protected Response.ErrorListener refreshErrorListener = new ShopListViewErrorListener(this, false);

	// Without a listener the back button broadcasts a cancel action
	protected void addLeftButton(View.OnClickListener clickListener) {
		// Each call inflates a fresh back button, and ShopListLeftClickListener chooses between
		// the given listener and the default action.
		TextView backButton = (TextView) inflater.inflate(R.layout.back_button, null);
		backButton.setOnClickListener(new ShopListLeftClickListener(this, clickListener));
		// The button is attached only when the navigation bar was found in the layout.
		if (navigationBar != null)
			navigationBar.setLeftView(backButton);
	}

	/**
	 * Same replace-or-append rule as ShopListActivity. In addition, pull-refresh on move turns on
	 * or off together with load-more: page 2 of 5 turns both on, and page 5 of 5 turns both off.
	 */
	protected void handleGoodsList(GoodsList goodsList, boolean isMore) {
		timeStamp = goodsList.getTimeStamp();
		List<Goods> goods = goodsList.getGoods();
		if (goods != null) {
			if (isMore) {
				adapter.addItems(goods);
			} else {
				adapter.setItems(goods);
				adapter.setQuery(getCurrentTime());
			}

			int totalPage = goodsList.getTotalPage();
			if (page < totalPage) {
				listView.setPullLoadEnable(true);
				listView.setMovePullRefresh(true);
			} else {
				listView.setPullLoadEnable(false);
				listView.setMovePullRefresh(false);
			}
		}
	}

	public void setTitleText(CharSequence text) {
		// The title is shortened by AppUtils.truncate with a limit of 12 before it is shown.
		String truncated = AppUtils.truncate(text.toString(), 12);
		TextView titleView = (TextView) inflater.inflate(R.layout.action_bar_title_text, null);
		titleView.setText(truncated);
		titleView.setTextColor(activity.getResources().getColor(R.color.txtYellow));
		navigationBar.setMiddleView(titleView);
	}

	/**
	 * Stores the arguments only; no view exists until createView is called.
	 */
	public ShopListView(MainActivity activity,String title,String category,String keyWord) {
		this.activity = activity;
		this.keyword = keyWord;
		requestManager = ApiClient.getInstance(activity);
		toastHelper = new ToastManager(activity);
		this.category = category;
		this.title = title;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Each call inflates a new layout with no parent and rebinds the fields, while the adapter
	 * from the first call is reused.
	 */
	public View createView() {
		View view = inflater.inflate(R.layout.shop_list, null);
		view.setFocusable(true);
		this.navigationBar = (NavigationBar) view.findViewById(R.id.navigation_bar);
		this.listView = (XMultiColumnListView) view.findViewById(R.id.goods_list);
		emptyView=(TextView) view.findViewById(R.id.empty_view);
		setupList();
		return view;
	}

}
