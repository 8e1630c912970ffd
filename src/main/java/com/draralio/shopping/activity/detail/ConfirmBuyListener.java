/*
 * Handles the class popup's confirm button. Once a price has been picked, it closes the popup and
 * passes the quantity, price and class to confirmPurchase, with an empty id. Otherwise it asks for
 * a class.
 */
package com.draralio.shopping.activity.detail;

import android.text.TextUtils;
import android.view.View;

import com.draralio.shopping.type.DetailInfo;
import com.draralio.shopping.utils.AppUtils;

class ConfirmBuyListener implements View.OnClickListener {
    final ClassesPopup popup;

    ConfirmBuyListener(ClassesPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(popup.selectedPrice)) {
            popup.popup.dismiss();
            // selectedIndex is used twice: to look up the chosen class, and as text for the index
            // stored with the purchase.
            DetailInfo.Classes classType = popup.classList.get(popup.selectedIndex);
            String className = classType.getName();
            popup.activity.confirmPurchase(popup.quantity, "", popup.selectedPrice, popup.selectedIndex + "", className);
        } else {
            AppUtils.showToast(popup.activity, "请选择类别");
        }
    }
}
