/*
 * Handles the result of the address save request: it hides the loading indicator, closes
 * AddressActivity when the error code is "0000", and in both cases shows the server's message as a
 * toast, so success and failure each produce one.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response.Listener;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

class AddressSaveResponseListener implements Listener<ErrorInfo> {
    final AddressActivity activity;

    AddressSaveResponseListener(AddressActivity addressActivity) {
        activity = addressActivity;
    }

    public void onSaveResult(ErrorInfo response) {
        activity.dismissLoading();
        if (response.getErrorCode().equals("0000")) {
            activity.finish();
        }

        AppUtils.showToast(activity, response.getMessage());
    }

    @Override
    public void onResponse(ErrorInfo response) {
        onSaveResult(response);
    }
}
