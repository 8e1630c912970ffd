/*
 * Success handler for the banner request that passes the returned goods list to the pager built by
 * the owning BannerAdvertBuilder.
 */
package com.draralio.shopping.activity.home;

import com.android.volley.Response;
import com.draralio.shopping.type.GoodsList;

class BannerListener implements Response.Listener<GoodsList> {

	final BannerAdvertBuilder owner;

	BannerListener(BannerAdvertBuilder owner) {
		this.owner = owner;
	}

	public void handleGoods(GoodsList goodsList) {
		owner.banner.refreshData(goodsList.getGoods());
	}

	@Override
	public void onResponse(GoodsList response) {
		handleGoods(response);		
		
	}

}
