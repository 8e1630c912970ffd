package com.qiniu.android.storage;

/** Stand-in for the upload SDK's per-upload options (see UploadManager); the app passes none. */
public final class UploadOptions {
}
