/*
 * Success handler for further recommendation pages. Load-more is stopped first whatever the
 * outcome. Error code "0000" passes the page to onShopLoaded, and any other code steps currentPage
 * back and shows the server's message.
 */
package com.draralio.shopping.activity.detail;

import com.android.volley.Response;
import com.draralio.shopping.type.ShopInfo;
import com.draralio.shopping.utils.AppUtils;

class ShopListListener implements Response.Listener<ShopInfo> {
    final DetailActivity activity;

    ShopListListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void handleShopResponse(ShopInfo shopInfo) {
        activity.listView.stopLoadMore();
        if (shopInfo.getErrorCode().equals("0000")) {
            activity.onShopLoaded(shopInfo, true);
        } else {//请求失败
            activity.currentPage--;
            AppUtils.showToast(activity, shopInfo.getMessage());
        }
    }

    @Override
    public void onResponse(ShopInfo shopInfo) {
        handleShopResponse(shopInfo);
    }
}
