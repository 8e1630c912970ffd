/*
 * Forwards a tap on the third action button to the owner's ActionListener, without closing the
 * popup.
 */
package com.draralio.widget;

import android.view.View;

class ThirdActionListener implements View.OnClickListener {
    final ActionPopup owner;

    ThirdActionListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onThirdAction();
    }
}
