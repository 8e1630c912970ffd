/*
 * Update prompt whose confirm starts the APK download on a new thread; cancel does nothing here,
 * and UpdateChecker replaces downloadUrl when the dialog is reused.
 */
package com.draralio.shopping.activity.user;

import android.app.Activity;

import com.draralio.widget.CommonDialog;

class UpdateDialog extends CommonDialog {

    final UpdateChecker owner;
    String downloadUrl;

    UpdateDialog(UpdateChecker updateChecker, Activity activity, String title,
            String content, String downloadUrl) {
        super(activity, title, content);
        owner = updateChecker;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onConfirm() {
        new Thread(new UpdateDownloadTask(this)).start();
    }

    @Override
    public void onCancel() {
    }
}
