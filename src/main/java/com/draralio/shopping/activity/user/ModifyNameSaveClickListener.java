/*
 * Sends the edited name for the logged-in user when save is tapped, trimming surrounding
 * whitespace first and passing null as the third argument.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class ModifyNameSaveClickListener implements OnClickListener {

    final ModifyNameActivity activity;

    ModifyNameSaveClickListener(ModifyNameActivity modifyNameActivity) {
        this.activity = modifyNameActivity;
    }

    @Override
    public void onClick(View v) {
        activity.modifyName(activity.loginInfo.getResult().getUserNo(), activity.nameEdit
                .getText().toString().trim(), null);
    }
}
