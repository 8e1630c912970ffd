/*
 * Closes the owner's window directly on a blank-area tap, without reporting any choice to the
 * ChoiceListener.
 */
package com.draralio.widget.popup;

import android.view.View;

class ChoiceCloseListener implements View.OnClickListener {
    final ChoicePopup owner;

    ChoiceCloseListener(ChoicePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
