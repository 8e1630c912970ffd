/*
 * Fragment showing a paged multi-column goods list for one type. newInstance stores the type and
 * label as arguments. onActivityCreated reads them, builds the adapter once and starts a refresh
 * while the list is empty. onRefresh and onLoadMore build the same itemList request through
 * createRequestParams and differ only in page number and listeners. Load-more stays off until
 * onGoodsListLoaded sees that more pages remain.
 */
package com.draralio.shopping.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.google.inject.Inject;
import com.draralio.shopping.R;
import com.draralio.shopping.adapter.GoodsListAdapter;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.Goods;
import com.draralio.shopping.type.GoodsList;
import com.draralio.shopping.utils.ToastManager;
import com.draralio.widget.PullListener;
import com.draralio.widget.XMultiColumnListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.fragment.RoboFragment;

/**
 * The paged goods list of one type as a fragment (TypeGoodsActivity, SortCardPagerAdapter). It
 * loads page 1 when opened and on pull-to-refresh, and the next page on load-more.
 */
public class GoodsListFragment extends RoboFragment implements PullListener {

	@Inject
	ToastManager mToast;

	XMultiColumnListView goodsListView;

	Activity activity;

	/**
	 * Page most recently requested. Load-more raises it before asking, and a successful first page
	 * resets it to 1.
	 */
	int pageIndex = 1;

	private GoodsListAdapter adapter;
	private ApiClient requestManager;
	private String type;
	private String label;

	/**
	 * Page 1 and later pages have separate listeners, each built with this fragment so that its
	 * answer can reach the fragment.
	 */
	private Response.Listener<GoodsList> firstPageListener = new GoodsRefreshListener(this);
	private Response.Listener moreListener = new GoodsResponseListener(this);
	/**
	 * The two error listeners differ only in their boolean: one serves load-more and the other
	 * refresh.
	 */
	private Response.ErrorListener errorListener = new LoadErrorListener(this, true);
	private Response.ErrorListener refreshErrorListener = new LoadErrorListener(this, false);

	/**
	 * A list of the goods of this type, titled label.
	 */
	public static GoodsListFragment newInstance(String type, String label) {
		GoodsListFragment fragment = new GoodsListFragment();
		Bundle args = new Bundle();
		// These keys are read back in onActivityCreated. Arguments survive the fragment being
		// recreated, which constructor fields do not.
		args.putString("cat", type);
		args.putString("category_name", label);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_list, null);
		goodsListView = (XMultiColumnListView) view.findViewById(R.id.goods_list);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		requestManager = ApiClient.getInstance(activity);
		type = getArguments().getString("cat");
		label = getArguments().getString("category_name");
		// The adapter is kept when the view is rebuilt for the same fragment instance, so
		// returning to the fragment keeps the goods already loaded.
		if (adapter == null) {
			adapter = new GoodsListAdapter(activity, requestManager.getImageLoader());
			adapter.setSortOrder(label);
		}
		goodsListView.setAdapter(adapter);
		// Load-more starts off and is turned on only by onGoodsListLoaded.
		goodsListView.setPullLoadEnable(false);
		goodsListView.setPullRefreshEnable(true);
		goodsListView.setXListViewListener(this);
		// A refresh starts only when nothing is loaded yet, so a rebuilt view that still has goods
		// does not reload.
		if (adapter.isEmpty()) {
			goodsListView.toRefreshing();
		}
	}

	private JSONObject createRequestParams(int page) {
		JSONObject params = requestManager.buildCommonParams(activity);
		try {
			params.put("command", "item");
			params.put("requestType", "itemList");
			// The page number and page size are sent as strings, e.g. page 3 goes as "3" with 20
			// goods per page.
			params.put("pageIndex", "" + page);
			params.put("maxResult", "20");
			params.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public void onRefresh() {
		// Always requests page 1 and leaves pageIndex untouched here.
		requestManager.addRequest(createRequestParams(1), GoodsList.class, firstPageListener, refreshErrorListener);
	}

	@Override
	public void onLoadMore() {
		// Raised before the request is sent, e.g. from 1 to 2 for the second page.
		pageIndex++;
		requestManager.addRequest(createRequestParams(pageIndex), GoodsList.class, moreListener, errorListener);
	}

	/**
	 * Sets (first page) or appends (more) the goods; load-more stays on while pageIndex is below
	 * the total page count.
	 */
	void onGoodsListLoaded(GoodsList goodsList, boolean more) {
		List<Goods> goods = goodsList.getGoods();
		if (goods != null) {
			if (more) {
				adapter.addItems(goods);
			} else {
				adapter.setItems(goods);
			}
			// For example, totalPage 5 with pageIndex 5 turns load-more off, while pageIndex 4
			// keeps it on. A null goods list leaves both the items and the load-more state
			// unchanged.
			goodsListView.setPullLoadEnable(pageIndex < goodsList.getTotalPage());
		}
	}
}
