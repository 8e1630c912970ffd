/*
 * Empties the name field when the clear button is tapped, so the user can type a new name.
 */
package com.draralio.shopping.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class ModifyNameClearClickListener implements OnClickListener {

    final ModifyNameActivity activity;

    ModifyNameClearClickListener(ModifyNameActivity modifyNameActivity) {
        this.activity = modifyNameActivity;
    }

    @Override
    public void onClick(View v) {
        activity.nameEdit.setText("");
    }
}
