/*
 * Downloads an APK through the system DownloadManager and opens the package installer when it
 * finishes. download registers a DownloadCompleteReceiver that holds this object, then enqueues
 * the request. The receiver reads the finished file's local URI through downloadManager and ends
 * in installApk, so context and downloadManager must stay set until then.
 */
package com.draralio.shopping.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

public class ApkDownloader {

	Context context;
	DownloadManager downloadManager;
	private DownloadCompleteReceiver receiver;
	
	
	public ApkDownloader(Context ctx){
		context = ctx;
		
		receiver = new DownloadCompleteReceiver(this);
		
		downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	}
	
	final void installApk(String apkUri){
		
		Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(apkUri), "application/vnd.android.package-archive");
        context.startActivity(i);
	}
	
	public void download(String apkUrl, String version ){
		DownloadManager.Request request  = new DownloadManager.Request(Uri.parse(apkUrl));
		
		// Saves to shop/<version>.apk under the public Downloads directory; for example, version
		// 1.2 gives shop/1.2.apk.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "shop/" + version + ".apk");
		request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager.enqueue(request);
	}
}
