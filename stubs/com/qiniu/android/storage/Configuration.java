package com.qiniu.android.storage;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;

/**
 * Stand-in for the upload SDK's configuration (see UploadManager): the upload service's address,
 * by default the setting shopping.upload.url, else the service's own.
 */
public final class Configuration {

    public final ServiceAddress up;

    private Configuration(Builder builder) {
        up = builder.zone.up;
    }

    public static class Builder {
        private Zone zone;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            if (zone == null) {
                ServiceAddress up = new ServiceAddress(System.getProperty("shopping.upload.url", "http://upload.qiniu.com"));
                zone = new Zone(up, up);
            }
            return new Configuration(this);
        }
    }
}
