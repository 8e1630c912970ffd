package com.qiniu.android.common;

import java.net.URI;

/** Stand-in for the upload SDK's service address (see storage/UploadManager). */
public final class ServiceAddress {

    public final URI address;

    public ServiceAddress(String address) {
        this.address = URI.create(address);
    }
}
