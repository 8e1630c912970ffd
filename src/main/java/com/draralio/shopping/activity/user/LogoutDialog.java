/*
 * Confirm dialog for logging out. Confirming calls back into the settings activity's logout, which
 * sends the request, and cancelling has no effect here.
 */
package com.draralio.shopping.activity.user;

import android.app.Activity;
import android.widget.LinearLayout;

import com.draralio.widget.ConfirmDialog;

/**
 * 退出登录确认框
 */
class LogoutDialog extends ConfirmDialog
{
    final MySettingsActivity activity;

    /**
     * The settings screen passes itself as both the callback target and the dialog's context.
     */
    LogoutDialog(MySettingsActivity activity, Activity context, String message, String confirmText, String cancelText,
            LinearLayout dialogLayout)
    {
        super(context, message, confirmText, cancelText, dialogLayout);
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        // logout does nothing when no user number is held.
        activity.logout();
    }

    @Override
    public void onCancel()
    {
    }

}
