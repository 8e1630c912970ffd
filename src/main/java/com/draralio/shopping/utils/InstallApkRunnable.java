/*
 * Calls installApk on the ApkDownloader behind the receiver, using the URI captured at
 * construction.
 */
package com.draralio.shopping.utils;

class InstallApkRunnable implements Runnable {
	final DownloadCompleteReceiver owner;
	final String apkUri;

	InstallApkRunnable(DownloadCompleteReceiver owner, String apkUri){
		this.owner = owner;
		this.apkUri = apkUri;
	}

	@Override
	public void run() {
		owner.owner.installApk(apkUri);
	}
}
