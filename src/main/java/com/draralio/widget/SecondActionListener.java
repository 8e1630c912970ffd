/*
 * Forwards a tap on the second action button to the owner's ActionListener, without closing the
 * popup.
 */
package com.draralio.widget;

import android.view.View;

class SecondActionListener implements View.OnClickListener {
    final ActionPopup owner;

    SecondActionListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onSecondAction();
    }
}
