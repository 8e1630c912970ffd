/*
 * Cancel-button handler that closes the owning LikeTogglePopup through the base class's
 * null-checked dismiss.
 */
package com.draralio.widget.popup;

import android.view.View;

class LikeDismissListener implements View.OnClickListener {
    final LikeTogglePopup owner;

    LikeDismissListener(LikeTogglePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

    }
}
