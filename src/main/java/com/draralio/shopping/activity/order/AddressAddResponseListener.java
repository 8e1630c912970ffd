/*
 * Handles the reply to an address request made for the order screen. It hides the loading dialog,
 * then copies the first returned entry's name, mobile id, city and address into the activity's
 * orderInfo, stores that orderInfo in the application and redraws the address area.
 */
package com.draralio.shopping.activity.order;

import com.android.volley.Response;
import com.draralio.shopping.type.AddInfo;

import java.util.List;

class AddressAddResponseListener implements Response.Listener<AddInfo> {

    final OrderActivity activity;

    AddressAddResponseListener(OrderActivity activity) {
        this.activity = activity;
    }

    public void onAddressAdded(AddInfo addInfo) {
        activity.dismissLoading();
        if (addInfo.getErrorCode().equals("0000")) {
            List<AddInfo.AddResult> listResult = addInfo.getListResult();
            // A null or empty list leaves orderInfo and the address view untouched, and a code
            // other than "0000" is dropped without any message.
            if ((listResult != null) && (listResult.size() > 0)) {
                // the first entry is used as the delivery address
                AddInfo.AddResult result = listResult.get(0);
                activity.orderInfo.setName(result.getName());
                activity.orderInfo.setMobileId(result.getMobileId());
                activity.orderInfo.setCity(result.getCityInfo());
                activity.orderInfo.setAddress(result.getAddress());
                activity.application.setOrderInfo(activity.orderInfo);
                activity.refreshAddress();
            }
        }
    }

    @Override
    public void onResponse(AddInfo response) {
        onAddressAdded(response);
    }
}
