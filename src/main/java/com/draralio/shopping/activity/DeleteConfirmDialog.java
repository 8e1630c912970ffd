/*
 * Confirmation dialog that MainActivity shows before deleting from the cart. Confirming finds the
 * CartFragment by its tab tag, removes either one row or every checked row, and then updates the
 * cart badge count.
 */
package com.draralio.shopping.activity;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import com.draralio.shopping.base.CartFragment;
import com.draralio.widget.ConfirmDialog;

class DeleteConfirmDialog extends ConfirmDialog {

    final MainActivity activity;
    /**
     * Cart row index to delete, or -1 to delete every checked item. MainActionReceiver passes -1
     * for the plain delete broadcast and the intent's index extra for the indexed one.
     */
    final int position;

    DeleteConfirmDialog(MainActivity activity, Activity act, String msg, String confirmText, String cancelText,
            LinearLayout topBar, int position) {
        super(act, msg, confirmText, cancelText, topBar);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        if (this.position != -1) {
            FragmentManager fm = activity.getSupportFragmentManager();
            // This tag is the tab text passed to MainActivity.createTabView, which the tab host
            // also uses as the fragment tag.
            CartFragment fmt = (CartFragment) fm.findFragmentByTag("购物车");
            fmt.removeItem(position);
            // The badge is recounted after the removal, so it shows the new number of cart
            // entries.
            activity.refreshCartBadge();
        } else {
            FragmentManager fm = activity.getSupportFragmentManager();
            CartFragment fmt = (CartFragment) fm.findFragmentByTag("购物车");
            fmt.removeChecked();
            activity.refreshCartBadge();
        }
    }

    @Override
    public void onCancel() {
    }

}
