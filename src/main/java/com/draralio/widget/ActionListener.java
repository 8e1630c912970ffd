/*
 * Callbacks that ActionPopup's three action buttons invoke, one method each.
 */
package com.draralio.widget;

public interface ActionListener {
    public void onFirstAction();

    public void onSecondAction();

    public void onThirdAction();
}
