/*
 * Handles the server reply to a collection delete request. The loading indicator is closed first
 * in every case; on "0000" the checked rows are hidden and the buttons updated, and any other code
 * shows the server message.
 */
package com.draralio.shopping.activity.user;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.CollectInfo;
import com.draralio.shopping.utils.AppUtils;

class CollectDeleteListener implements Listener<CollectInfo> {

    final CollectActivity activity;

    CollectDeleteListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onResponse(CollectInfo response) {
        activity.dismissLoading();
        if (response.getErrorCode().equals("0000")) {
            activity.hideCheckedItems();
            activity.updateButtons();
        } else {
            AppUtils.showToast(activity, response.getMessage());
        }
    }
}
