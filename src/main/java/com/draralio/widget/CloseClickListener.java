/*
 * Closes the owning ActionPopup's window when the blank area around its buttons is tapped.
 */
package com.draralio.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ActionPopup owner;

    CloseClickListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
