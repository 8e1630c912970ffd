/*
 * BuyActivity's cart. It is a CartFragment whose delete hooks call BuyActivity's dialogs directly
 * instead of sending broadcasts, and refreshCart removes the checked goods once the delete is
 * confirmed.
 */
package com.draralio.shopping.activity.detail;

import com.draralio.shopping.base.CartFragment;

/**
 * The cart of BuyActivity: the cart tab's fragment, whose delete requests go to BuyActivity's own
 * confirm dialogs instead of MainActivity's.
 */
public class BuyBar extends CartFragment {

    /** Deletes the checked goods (the delete dialog's confirm). */
    public void refreshCart() {
        removeChecked();
    }

    /**
     * The inherited activity field must be a BuyActivity here; any other host makes this cast
     * throw.
     */
    @Override
    public void sendDeleteBroadcast() {
        ((BuyActivity) activity).showDeleteDialog();
    }

    /**
     * The index is passed on unchanged to BuyActivity's remove dialog.
     */
    @Override
    public void sendDeleteIndexBroadcast(int index) {
        ((BuyActivity) activity).createRemoveDialog(index);
    }
}
