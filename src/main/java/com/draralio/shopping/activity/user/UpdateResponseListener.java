/*
 * Handles the reply to the startUp request and chooses between a fixed toast and the update
 * dialog; the loading indicator is closed first in every case.
 */
package com.draralio.shopping.activity.user;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.UpdateInfo;
import com.draralio.shopping.utils.AppUtils;

class UpdateResponseListener implements Listener<UpdateInfo> {

    final UpdateChecker checker;

    UpdateResponseListener(UpdateChecker updateChecker) {
        this.checker = updateChecker;
    }

    @Override
    public void onResponse(UpdateInfo response) {
        checker.activity.dismissLoading();
        if (response.getErrorCode().equals("0000")) {
            // a flag ending in "0" means no newer version
            if (response.getResult().getUpgrade().getIsUpgrade()
                    .endsWith("0")) {
                Toast.makeText(checker.activity, "\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Otherwise the upgrade's URL and description are passed to showUpdateDialog, the
                // description becoming the dialog's message; e.g. a flag of "1" opens the dialog.
                String downloadUrl = response.getResult().getUpgrade()
                        .getUrl();
                String content = response.getResult().getUpgrade()
                        .getDescription();
                checker.showUpdateDialog("", content, downloadUrl);
            }
        } else {
            // A code other than "0000" shows the server message and opens no dialog.
            AppUtils.showToast(checker.activity, response.getMessage());
        }
    }

}
