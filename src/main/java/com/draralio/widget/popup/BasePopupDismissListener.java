/*
 * Hides the owner's container whenever the popup window closes, undoing the VISIBLE set by
 * BasePopup.show.
 */
package com.draralio.widget.popup;

import android.view.View;
import android.widget.PopupWindow;

class BasePopupDismissListener implements PopupWindow.OnDismissListener {
    final BasePopup owner;

    BasePopupDismissListener(BasePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.container.setVisibility(View.GONE);
    }
}
