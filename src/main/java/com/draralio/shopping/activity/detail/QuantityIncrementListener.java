/*
 * Plus button of the class popup. It raises the popup's shared quantity by one, with no upper
 * limit, and shows the new value.
 */
package com.draralio.shopping.activity.detail;

import android.view.View;
import android.widget.TextView;

class QuantityIncrementListener implements View.OnClickListener {
    final ClassesPopup popup;
    final TextView countView;

    QuantityIncrementListener(ClassesPopup popup, TextView countView) {
        this.popup = popup;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        popup.quantity++;

        countView.setText("" + popup.quantity);
    }
}
