/*
 * Activity that shows a paged goods list for one category, taken from the launching intent's
 * extras. onCreate reads the extras and calls setupList, which attaches the adapter and the pull
 * listener and, if the list is empty, posts a delayed refresh. ShopListPullListener builds
 * requests through createRequestParams, and the response and error listeners feed results back
 * into handleGoodsList. The page counter is shared state: load-more raises it before sending,
 * failed load-more steps it back, and a successful first page resets it to 1.
 */
package com.draralio.shopping.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.GoodsListAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.type.Goods;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.PullListener;
import com.draralio.widget.XMultiColumnListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;

public class ShopListActivity extends BaseActvityWithLoadDailog {
	/**
	 * Runs in the field initializer with this, so the client exists before onCreate.
	 */
	protected ApiClient requestManager = ApiClient.getInstance(this);
	
	@Inject
	protected ToastManager mToast;

	@InjectView(R.id.goods_list)
	protected XMultiColumnListView goodsListView;

	private GoodsListAdapter goodsAdapter;

	private String title = "商品";

	private String timeStamp = "";


	Activity activity;

	private Handler handler = new Handler();

	/**
	 * Formats the clock as 24-hour hours and minutes, for example 14:05, with a new formatter on
	 * each call.
	 */
	public static String getCurrentTime() {
		Date dt = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(dt);
	}

	protected String category = "";
	private boolean customTitle = false;

	private void setupList() {
		if (customTitle) {
			setTitle(title);
			getNavigationBar().setRightView(null);
		}

		// The adapter is built only once, and its sort order takes the title read from the extras.
		if (goodsAdapter == null) {
			goodsAdapter = new GoodsListAdapter(this, requestManager.getImageLoader());
			goodsAdapter.setSortOrder(title);
		}

		goodsListView.setAdapter(goodsAdapter);
		goodsListView.setPullLoadEnable(false);
		goodsListView.setPullRefreshEnable(true);
		goodsListView.setXListViewListener(pullListener);
		// Trigger the first load once the list is attached
		if (goodsAdapter.isEmpty()) {
			// Delays the first refresh by 200 ms instead of starting it inside setupList; an
			// adapter that already holds items gets no automatic reload.
			handler.postDelayed(new RefreshRunnable(this), 200);
		}
	}

	protected PullListener pullListener = new ShopListPullListener(this);

	/**
	 * Reads the activity field, so it works only after onCreate has assigned it. The page number
	 * is sent as a string: page 3 gives pageIndex "3". A JSONException is only printed, and the
	 * partly filled params are still returned.
	 */
	protected JSONObject createRequestParams(String category, int page) {
		JSONObject params = requestManager.buildCommonParams(activity);
		try {
			params.put("command", "item");
			params.put("requestType", "itemList");
			params.put("pageIndex", "" + page);
			params.put("maxResult", pageSize);
			params.put("type", category);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	private final String pageSize = "20";
	/**
	 * The last page requested. onLoadMore raises it before sending, and errors step it back, so it
	 * tracks what the list actually holds.
	 */
	protected int page = 1;

	protected Response.Listener<GoodsList> firstPageListener = new ShopListFirstPageListener(this);

	protected Response.Listener<GoodsList> morePageListener = new ShopListMorePageListener(this);

	/**
	 * Built with loadMore true, so a failure undoes the page increment made by onLoadMore.
	 */
	protected Response.ErrorListener errorListener = new ShopListErrorListener(this, true);

	/**
	 * Used for refresh requests, which never change page, so a failure leaves the counter alone.
	 */
	protected Response.ErrorListener refreshErrorListener = new ShopListErrorListener(this, false);

	/**
	 * A first page replaces the adapter items and a later page appends to them. Load-more stays on
	 * while page is below totalPage: page 1 of 3 turns it on, and page 3 of 3 turns it off. When
	 * goods is null, only the timestamp is stored.
	 */
	protected void handleGoodsList(GoodsList goodsList, boolean isMore) {
		timeStamp = goodsList.getTimeStamp();
		List<Goods> goods = goodsList.getGoods();
		if (goods != null) {
			if (isMore) {
				goodsAdapter.addItems(goods);
			} else {
				goodsAdapter.setItems(goods);
				goodsAdapter.setQuery(getCurrentTime());
			}
			int totalPage = goodsList.getTotalPage();
			if (page < totalPage) {
				goodsListView.setPullLoadEnable(true);
			} else {
				goodsListView.setPullLoadEnable(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before any request is built, because createRequestParams reads it.
		activity = this;
		setContentView(R.layout.shop_list);
		setupNavigationBar(R.id.navigation_bar);
		Bundle bundle = this.getIntent().getExtras();
		// The category id comes from the "cat" extra, and the title from "category_name" replaces
		// the default before setupList uses it.
		category = bundle.getString("cat");
		title = bundle.getString("category_name");
		// Runs after setContentView so that the injected goods list view is present.
		setupList();
		setPageName("shopList");
	}

}
