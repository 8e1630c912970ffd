/*
 * Shows the user's orders in a pull-to-refresh list, 15 orders per page. Each onResume posts a
 * refresh 200 ms later. A pull-down requests page 1 and a pull-up raises page and requests that
 * page, and each kind has its own success and error listener. showOrders replaces or appends
 * adapter rows and enables load-more only while page is below the server's total page count.
 * requestPage hides the empty views before each request, so an earlier empty state does not stay
 * visible.
 */
package com.draralio.shopping.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.ImageLoader;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;
import com.draralio.shopping.adapter.OrderListAdapter;
import com.draralio.shopping.network.ApiParams;
import com.draralio.shopping.type.LoginInfo;
import com.draralio.shopping.type.OrderListInfo;
import com.draralio.shopping.utils.AppUtils;
import com.draralio.widget.XListView;
import com.draralio.widget.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import roboguice.inject.InjectView;

public class OrderListActivity extends BaseActvityWithLoadDailog {

	@InjectView(R.id.find_button)
	private Button findButton;

	@InjectView(R.id.empty_text)
	TextView emptyText;

	protected Activity self;
	protected LoginInfo loginInfo;

	XListView listView;

	@InjectView(R.id.empty_layout)
	RelativeLayout emptyLayout;

	// ListView adapter
	private OrderListAdapter adapter;
	private ImageLoader imageLoader;
	List<OrderListInfo.OrderResult> orderList = new ArrayList<OrderListInfo.OrderResult>();

	/**
	 * Holds the last page requested. The response and error listeners move it back when a load-more
	 * fails.
	 */
	protected int page = 1;
	protected final int pageSize =15;

	protected ApiClient requestHelper;

	protected Handler handler = new Handler();

	// Setting listeners
	public XListViewListener listListener = new OrderListPullListener(this);

	protected Listener<OrderListInfo> refreshListener = new OrderListRefreshListener(this);
	protected Listener<OrderListInfo> loadMoreListener = new OrderListLoadMoreListener(this);

	/**
	 * Load-more failures use the instance built with true; refresh failures use the one built with
	 * false.
	 */
	protected ErrorListener errorListener = new OrderListErrorListener(this, true);
	protected ErrorListener refreshErrorListener = new OrderListErrorListener(this, false);

	private void bindClick() {
		findButton.setOnClickListener(new OrderListFindClickListener(this));
	}

	/**
	 * The adapter wraps orderList and the image loader, so imageLoader must be set before this
	 * runs, as onCreate does. Load-more starts disabled until showOrders sees more pages.
	 */
	private void initList() {
		if (adapter == null) {
			adapter = new OrderListAdapter<OrderListInfo.OrderResult>(this,
					orderList, imageLoader);
		}

		listView = (XListView) findViewById(R.id.order_list_xlistview);

		listView.setPullLoadEnable(false);
		listView.setHeaderTimeEnable(false);

		// Setting the adapter
		listView.setAdapter(adapter);

		listView.setXListViewListener(listListener);
		listView.setLastRefreshTime(AppUtils.getCurrentTime());
	}

	public JSONObject requestPage(int page) {
		emptyText.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		return buildRequest(page);
	}

	public void initView() {

		setContentView(R.layout.order_list_layout);
		setupNavigationBar(R.id.nav_bar_common);
		setTitle("订单列表");
	}

	/**
	 * With page 2 and a total page count of 3, load-more stays enabled; on page 3 it is turned
	 * off. A null result list leaves the rows and the load-more state unchanged.
	 */
	protected void showOrders(OrderListInfo orderListInfo, boolean more) {
		List<OrderListInfo.OrderResult> results = orderListInfo.getListResult();

		if (results != null) {
			if (more) {
				adapter.addOrders(results);
			} else {
				adapter.setOrders(results);
			}

			// getTotalPage must be a decimal integer string; anything else makes parseInt throw
			// NumberFormatException.
			int pageTotal = Integer.parseInt(orderListInfo.getTotalPage());

			if (page < pageTotal) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}
		}
	}

	/**
	 * Asks for the given page; the page field is moved by the listeners.
	 */
	public JSONObject buildRequest(int page) {
		return ApiParams.orderList(requestHelper.buildCommonParams(self),
				loginInfo.getResult().getUserNo(), page + "", pageSize + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
		initView();

		// Set the back button
		setLeftIconButton(null);
		// Init requestHelper
		requestHelper = ApiClient.getInstance(this);
		// requestHelper, imageLoader and loginInfo are set before initList and before any refresh,
		// because buildRequest reads them.
		this.imageLoader = this.requestHelper.getImageLoader();
		initApplication();

		this.loginInfo = application.getLoginInfo();

		emptyText.setText("没有订单");

		initList();
		setPageName("orderList");

		bindClick();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted with a 200 ms delay rather than run directly, so every return to this screen puts
		// the list into its refreshing state again.
		handler.postDelayed(new OrderListRefreshRunnable(this), 200);
	}

}
