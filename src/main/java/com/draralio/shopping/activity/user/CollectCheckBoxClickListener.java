/*
 * Click handler for each item checkbox on CollectActivity. Any toggle makes the activity refresh
 * its buttons from the new selection.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class CollectCheckBoxClickListener implements OnClickListener {

    final CollectActivity activity;

    CollectCheckBoxClickListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onClick(View v) {
        activity.updateButtons();
    }
}
