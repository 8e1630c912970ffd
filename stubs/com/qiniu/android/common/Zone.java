package com.qiniu.android.common;

/** Stand-in for the upload SDK's service zone (see storage/UploadManager). */
public final class Zone {

    public final ServiceAddress up;
    public final ServiceAddress upBackup;

    public Zone(ServiceAddress up, ServiceAddress upBackup) {
        this.up = up;
        this.upBackup = upBackup;
    }
}
