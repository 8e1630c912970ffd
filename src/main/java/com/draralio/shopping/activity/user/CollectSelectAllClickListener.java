/*
 * Click handler for CollectActivity's select-all button. The button's current label decides
 * whether all checkboxes are set or cleared, and the buttons are refreshed afterwards.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class CollectSelectAllClickListener implements OnClickListener {

    final CollectActivity activity;

    CollectSelectAllClickListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectAllButton.getText().equals("")) {
            activity.toggleCheckBoxState(false);
        } else {
            activity.toggleCheckBoxState(true);
        }
        // Runs after the toggle so the buttons see the new checkbox state.
        activity.updateButtons();
    }
}
