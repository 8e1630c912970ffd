/*
 * Forwards a tap on the first action button to the owner's ActionListener, without closing the
 * popup.
 */
package com.draralio.widget;

import android.view.View;

class FirstActionListener implements View.OnClickListener {
    final ActionPopup owner;

    FirstActionListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onFirstAction();
    }
}
