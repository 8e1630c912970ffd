package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class CollectRefreshClickListener implements OnClickListener {

    final CollectActivity activity;

    CollectRefreshClickListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onClick(View v) {
        activity.updateButtons();
    }
}
