/*
 * Handles the server's answer to a favourite request for DetailActivity. On success it redraws the
 * favourite view, and the activity's favoriteAction decides whether the message is also toasted;
 * any other code only toasts.
 */
package com.draralio.shopping.activity.detail;

import com.android.volley.Response;
import com.draralio.shopping.type.CollectInfo;
import com.draralio.shopping.utils.AppUtils;

/**
 * Shows the favourite state the server answers. The query ("isFavorite") is silent; create and
 * cancel also show the server's message.
 */
class CollectResponseListener implements Response.Listener<CollectInfo> {
    final DetailActivity activity;

    CollectResponseListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CollectInfo collectInfo) {
        if ("0000".equals(collectInfo.getErrorCode())) {
            // A missing result counts as not favourite. Only the string "1" marks the goods as
            // favourite.
            activity.updateFavoriteView(collectInfo.getResult() != null && "1".equals(collectInfo.getResult().getIsFavorite()));
            if (!"isFavorite".equals(activity.favoriteAction)) {
                AppUtils.showToast(activity, collectInfo.getMessage());
            }
        } else {
            AppUtils.showToast(activity, collectInfo.getMessage());
        }
    }
}
