/*
 * Builds the home screen's top banner: a ViewPagerScheduler that fetches its own image adverts.
 * createBanner creates the pager once and queues an "image/advert" request of type "2".
 * BannerListener then fills the pager with the returned goods, and BannerErrorListener shows a
 * toast on failure.
 */
package com.draralio.shopping.activity.home;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.GoodsList;
import com.draralio.widget.ViewPagerScheduler;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdvertBuilder {

	ViewPagerScheduler banner;

	Activity activity;
	protected ApiClient requestHelper;

	public BannerAdvertBuilder(Activity activity,
			ApiClient requestHelper) {
		this.activity = activity;
		this.requestHelper = requestHelper;
	}

	protected Response.Listener<GoodsList> successListener = new BannerListener(
			this);

	protected Response.ErrorListener errorListener = new BannerErrorListener(this);

	protected View createBanner() {
		// Lazy creation: only the first call builds the pager and sends the request. Later calls
		// return the same view with no network traffic.
		if (null == banner) {
			// banner is assigned before the request is queued, so the success listener always
			// finds a non-null pager to fill.
			banner = new ViewPagerScheduler(activity,
					requestHelper.getImageLoader());
			banner.setIsHomeTop(true);
			requestHelper.addRequest(buildAdvertRequest(), GoodsList.class,
					successListener, errorListener);
		}
		return banner;
	}

	protected JSONObject buildAdvertRequest() {
		JSONObject jsonObject = requestHelper.buildCommonParams(activity);
		try {
			jsonObject.put("command", "image");
			jsonObject.put("requestType", "advert");
			jsonObject.put("type", "2");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
