/*
 * Runnable that downloads through the dialog's owning checker, using the dialog's current URL and
 * message.
 */
package com.draralio.shopping.activity.user;

class UpdateDownloadTask implements Runnable {

    final UpdateDialog dialog;

    UpdateDownloadTask(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override
    public void run() {
        dialog.owner.downloadApk(dialog.downloadUrl, dialog.message);
    }

}
