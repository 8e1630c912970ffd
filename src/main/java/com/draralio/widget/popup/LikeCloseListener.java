/*
 * Closes the owner's window directly on a blank-area tap; the window exists by the time that area
 * shows.
 */
package com.draralio.widget.popup;

import android.view.View;

class LikeCloseListener implements View.OnClickListener {
    final LikeTogglePopup owner;

    LikeCloseListener(LikeTogglePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
