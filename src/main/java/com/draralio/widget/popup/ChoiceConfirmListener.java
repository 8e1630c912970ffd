/*
 * Cancel-button handler for ChoicePopup: it closes the popup, then reports the stored choice to
 * the ChoiceListener.
 */
package com.draralio.widget.popup;

import android.view.View;

class ChoiceConfirmListener implements View.OnClickListener {
    final ChoicePopup owner;

    ChoiceConfirmListener(ChoicePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        // A choice of 1 calls onFirstChoice; any other value, including the default 0, calls
        // onSecondChoice; a null listener calls neither.
        if (owner.choice == 1 && owner.choiceListener != null)
            owner.choiceListener.onFirstChoice();
        else if (owner.choiceListener != null)
            owner.choiceListener.onSecondChoice();
    }
}
