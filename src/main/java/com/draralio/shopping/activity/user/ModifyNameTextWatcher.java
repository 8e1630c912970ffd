/*
 * Keeps the clear button and the save control in step with the name field after each edit; the two
 * other watcher callbacks do nothing.
 */
package com.draralio.shopping.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ModifyNameTextWatcher implements TextWatcher {

    final ModifyNameActivity activity;

    ModifyNameTextWatcher(ModifyNameActivity modifyNameActivity) {
        this.activity = modifyNameActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The checks use the trimmed text, so "  Ann " counts as "Ann" and enables save, while
        // text of only spaces counts as empty and always leaves save disabled; the clear button
        // then stays visible only if the original name equals the empty string.
        String current = activity.nameEdit.getText().toString().trim();
        if (current.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.rightTextView.setEnabled(true);
        } else if (current.equals(activity.originalName)) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.rightTextView.setEnabled(false);
        } else {
            activity.clearButton.setVisibility(View.GONE);
            activity.rightTextView.setEnabled(false);
        }
    }
}
