/*
 * Receives the first recommendation page requested through requestShopPage. It ends the list's
 * refresh indicator and passes a successful page to onShopLoaded with false as its flag.
 */
package com.draralio.shopping.activity.detail;

import com.android.volley.Response;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * Handles the first page of recommendations.
 */
class ShopInfoResponseListener implements Response.Listener<ShopInfo> {
    final DetailActivity activity;

    ShopInfoResponseListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ShopInfo shopInfo) {
        // Stopped before the code is checked, so the indicator also ends on error codes.
        activity.listView.stopRefresh();
        if ("0000".equals(shopInfo.getErrorCode())) {
            activity.onShopLoaded(shopInfo, false);
        } else {
            // A later list move may ask again.
            activity.canLoadMore = true;
            AppUtils.showToast(activity, shopInfo.getMessage());
        }
    }
}
