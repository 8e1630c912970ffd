package com.draralio.shopping.utils;

class InstallApkRunnable implements Runnable {
	final DownloadCompleteReceiver owner;
	final String apkUri;

	InstallApkRunnable(DownloadCompleteReceiver o, String apkUri){
		this.owner = o;
		this.apkUri = apkUri;
	}

	@Override
	public void run() {
		owner.owner.installApk(apkUri);
	}
}
