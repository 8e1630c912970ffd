/*
 * Callbacks that ChoiceConfirmListener picks between, based on ChoicePopup's choice value.
 */
package com.draralio.widget.popup;

public interface ChoiceListener {
    public void onFirstChoice();

    public void onSecondChoice();
}
