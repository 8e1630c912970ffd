/*
 * One listener per class row, remembering that row's index so a tap selects it in the popup.
 */
package com.draralio.shopping.activity.detail;

import android.view.View;

/**
 * A class of the buy popup was tapped.
 */
class ClassChoiceListener implements View.OnClickListener {
    final ClassesPopup popup;
    final int index;

    ClassChoiceListener(ClassesPopup popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        popup.select(index);
    }
}
