/*
 * Click handler that finishes its activity, which returns to the screen beneath it in the back
 * stack.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class UmengBackClickListener implements OnClickListener {

    final UmengBackActivity activity;

    UmengBackClickListener(UmengBackActivity umengBackActivity) {
        this.activity = umengBackActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
