/*
 * Fragment that builds the shop home page as one vertical LinearLayout. onCreateView inflates the
 * layout and creates four helper builders. onActivityCreated then adds the banner and either
 * requests the home data or re-renders the result it already holds. renderHome adds the recommend
 * block, then the hot sections with adverts placed between them. The homeResult field lets a
 * recreated view reuse earlier data instead of fetching it again.
 */
package com.draralio.shopping.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.base.BaseNavigationFragment;
import com.draralio.shopping.type.HomeAdvert;
import com.draralio.shopping.type.HomeListInfo;
import com.draralio.shopping.type.HomeListInfo.HomeResult;
import com.draralio.shopping.type.HomeRecommend;
import com.draralio.shopping.type.HomeType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseNavigationFragment {

	Activity activity;
	protected LinearLayout contentLayout;
	protected ApiClient requestHelper;

	/**
	 * Shows the loading indicator before queuing the request. Both HomeInfoListener and
	 * HomeErrorListener dismiss it.
	 */
	private void loadHomeData() {
		this.showLoading();
		requestHelper.addRequest(buildHomeRequest(), HomeListInfo.class,
				successListener, errorListener);
	}

	BannerAdvertBuilder bannerBuilder;
	HomeSectionController hotBuilder;
	RecommendBuilder recommendBuilder;
	HomeAdvertController advertBuilder;
	/**
	 * Cached last successful result; while it is non-null, onActivityCreated skips the network.
	 */
	HomeResult homeResult;

	protected Response.Listener<HomeListInfo> successListener = new HomeInfoListener(
			this);

	/**
	 * Call order sets the screen order: the recommend block comes first, then the hot sections
	 * with adverts placed between them.
	 */
	void renderHome(HomeResult homeResult) {
		this.homeResult = homeResult;
		List<HomeType> hotList = homeResult.getHotList();
		List<HomeRecommend> recommendList = homeResult.getRecommendList();
		List<HomeAdvert> advertList = homeResult.getAdvertList();
		// The list sizes are read here, so a null advert or recommend list throws before anything
		// is added.
		Log.e("advertList", "====" + advertList.size());
		Log.e("recommendList", "====" + recommendList.size());
		if (!recommendList.isEmpty()) {
			contentLayout.addView(recommendBuilder
					.createItemsView(recommendList));

		}
		// Index of the next advert to use; it advances only when an advert is actually placed.
		int num = 0;
		for (int i = 0; i < hotList.size(); i++) {
			View view = null;
			// an advert goes before every hot section except the first
			if (i != 0 && num < advertList.size()) {
				view = advertBuilder
						.createAdvertView(advertList.get(num));
				num++;
				contentLayout.addView(view);
			}

			// Only the last hot section gets true as the second argument.
			if (i != hotList.size() - 1) {
				view = hotBuilder.createSectionView(hotList.get(i),
						false);
			} else {
				view = hotBuilder.createSectionView(hotList.get(i),
						true);
			}

			contentLayout.addView(view);
		}
	}

	protected Response.ErrorListener errorListener = new HomeErrorListener(this);

	private JSONObject buildHomeRequest() {
		JSONObject jsonObject = requestHelper.buildCommonParams(getActivity());
		try {
			jsonObject.put("command", "item");
			jsonObject.put("requestType", "firstPage");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestHelper = ApiClient.getInstance(getActivity());

		// The builders used here are created in onCreateView, which the fragment lifecycle runs
		// first.
		if (homeResult == null) {
			contentLayout.addView(bannerBuilder.createBanner());
			loadHomeData();
		} else {
			// Adds the banner again in both branches, because the view and contentLayout are
			// fresh.
			contentLayout.addView(bannerBuilder.createBanner());
			renderHome(homeResult);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		this.activity = getActivity();
		requestHelper = ApiClient.getInstance(getActivity());
		View view = inflater.inflate(R.layout.shopping_home, null);
		contentLayout = (LinearLayout) view
				.findViewById(R.id.shoppingHomeContentLayout);
		setupNavigationBar(view, R.id.layout_title_bar);
		setTitle("密爱");
		// A new builder has a null banner, so createBanner will re-request adverts for this view.
		bannerBuilder = new BannerAdvertBuilder(activity, requestHelper);
		hotBuilder = new HomeSectionController(activity, requestHelper);
		recommendBuilder = new RecommendBuilder(activity, requestHelper);
		advertBuilder = new HomeAdvertController(activity, requestHelper);
		return view;
	}
}
