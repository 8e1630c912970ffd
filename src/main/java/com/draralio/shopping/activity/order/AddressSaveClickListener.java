/*
 * Validates the four address fields of AddressActivity when the save control is clicked and, if
 * they pass, copies them into the activity's order info, sets that info on the application object
 * and hands it to saveAddress. Checks run in a fixed order (name, mobile, city, detailed address,
 * then mobile length), and only the first failure is shown as a toast. Nothing is stored until
 * every check passes.
 */
package com.draralio.shopping.activity.order;

import android.text.TextUtils;
import android.view.View;

import com.draralio.shopping.type.OrderInfo;
import com.draralio.shopping.utils.AppUtils;

class AddressSaveClickListener implements View.OnClickListener {

    final AddressActivity activity;

    AddressSaveClickListener(AddressActivity addressActivity) {
        activity = addressActivity;
    }

    @Override
    public void onClick(View v) {

            // Creates the order info when the activity has none yet, so the setters below always
            // have a target.
            if (activity.orderInfo == null) {
                activity.orderInfo = new OrderInfo();
            }

            String name = activity.nameEdit.getText().toString();
            String mobileId = activity.mobileEdit.getText().toString();
            String city = activity.cityEdit.getText().toString();
            String address = activity.addressEdit.getText().toString();

            if (TextUtils.isEmpty(name)) {
                AppUtils.showToast(activity.context, "请输入收件人");
            } else {
                if (TextUtils.isEmpty(mobileId)) {
                    AppUtils.showToast(activity.context, "请输入手机号");
                } else {
                    if (TextUtils.isEmpty(city)) {
                        AppUtils.showToast(activity.context, "请输入收货省市");
                    } else {
                        if (TextUtils.isEmpty(address)) {
                            AppUtils.showToast(activity.context, "请输入收货详细地址");
                        } else {

                            // The only format check is an exact length of 11 characters:
                            // "1380013800" (10 characters) is rejected, while any 11 characters,
                            // digits or not, pass.
                            if (mobileId.length() == 11) {
                                activity.orderInfo.setName(activity.nameEdit.getText().toString());
                                activity.orderInfo.setMobileId(activity.mobileEdit.getText().toString());
                                activity.orderInfo.setCity(activity.cityEdit.getText().toString());
                                activity.orderInfo.setAddress(activity.addressEdit.getText().toString());
                                // The order info is set on the application before saveAddress is
                                // called, so it is set whatever the outcome of the save.
                                activity.application.setOrderInfo(activity.orderInfo);
                                activity.saveAddress(activity.orderInfo);
                            } else {
                                AppUtils.showToast(activity.context, "请输入正确的手机号码");
                            }
                        }
                    }
                }
            }

    }
}
