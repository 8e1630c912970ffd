/*
 * Handles the download-complete broadcast that ApkDownloader registers. It looks up the finished
 * download's local URI through the owner's DownloadManager, posts an InstallApkRunnable to open
 * it, and unregisters itself, so each registration serves a single completion.
 */
package com.draralio.shopping.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

class DownloadCompleteReceiver extends BroadcastReceiver {

	final ApkDownloader owner;
	DownloadCompleteReceiver(ApkDownloader owner){
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Cursor c = owner.downloadManager.query(new DownloadManager.Query().setFilterById(downloadApkId));
        c.moveToFirst();
        String downloadApkLocalUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        c.close();

        // Posting defers installation until after onReceive returns, on the looper of the thread
        // running it.
        new Handler().post(new InstallApkRunnable(this, downloadApkLocalUri));
        owner.context.unregisterReceiver(this);
		
	}
	
}
