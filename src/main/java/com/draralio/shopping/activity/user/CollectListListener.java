/*
 * Handles the server reply that carries the user's collection list. On "0000" the list is stored
 * in the activity's results field before the rows are laid out from it; on "1001" only the hint
 * view is made visible; any other code shows the server message.
 */
package com.draralio.shopping.activity.user;

import android.view.View;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.MyCollectInfo;
import com.draralio.shopping.utils.AppUtils;

class CollectListListener implements Listener<MyCollectInfo> {

    final CollectActivity activity;

    CollectListListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onResponse(MyCollectInfo response) {
        activity.dismissLoading();
        if (response.getErrorCode().equals("0000")) {
            activity.results = response.getListResult();
            activity.layoutItems(activity.results);
        } else if (response.getErrorCode().equals("1001")) {
            activity.hintView.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showToast(activity, response.getMessage());
        }
    }
}
