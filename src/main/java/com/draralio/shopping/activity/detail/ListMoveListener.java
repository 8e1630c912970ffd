/*
 * Reacts to list movement on the detail screen. On the first call while canLoadMore is set, it
 * clears the flag and loads recommendations for the current goods.
 */
package com.draralio.shopping.activity.detail;

import com.draralio.shopping.activity.callback.Callback;

class ListMoveListener implements Callback {
    final DetailActivity activity;

    ListMoveListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        if (activity.detailLoader != null && activity.canLoadMore) {
            activity.canLoadMore = false;
            activity.detailLoader.loadRecommend(activity.goodsId);
        }
    }
}
