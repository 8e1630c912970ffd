/*
 * Hides the owner's container whenever the popup window closes, undoing the VISIBLE set by
 * ActionPopup.show.
 */
package com.draralio.widget;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ActionPopup owner;

    PopupDismissListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.container.setVisibility(View.GONE);
    }
}
