/*
 * Click handler for the delete button of the collection screen; it asks the activity to delete the
 * checked collections for the current user.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.draralio.shopping.state.AppState;

class CollectDeleteClickListener implements OnClickListener {

    final CollectActivity activity;

    CollectDeleteClickListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onClick(View v) {
        // With nothing checked the click does nothing, so no request is sent.
        if (activity.countChecked() > 0) {
            activity.deleteCollections(activity.getCheckedIds(), AppState.userNo);
        }
    }
}
