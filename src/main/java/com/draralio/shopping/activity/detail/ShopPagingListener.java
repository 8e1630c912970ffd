/*
 * Load-more handler for the recommendation list. It advances DetailActivity's shared currentPage
 * and requests that page for goodsId.
 */
package com.draralio.shopping.activity.detail;

import com.draralio.shopping.type.ShopInfo;
import com.draralio.widget.XListViewListener;

/**
 * Load-more of the recommendations: the next page goes to the later-pages listener. Refresh is off
 * on this list.
 */
class ShopPagingListener implements XListViewListener {
    final DetailActivity activity;

    ShopPagingListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent, e.g. from 1 to 2 for the second page.
        activity.currentPage++;
        activity.requestShopPage(activity.currentPage, ShopInfo.class, activity.moreShopListener, activity.goodsId);
    }
}
