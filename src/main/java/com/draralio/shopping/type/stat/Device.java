/*
 * A write-only holder that Gson serialises. Each setter fills one field, which is sent under the
 * key in its SerializedName; os nests an OS object. Gson leaves out fields that were never set.
 */
package com.draralio.shopping.type.stat;

import com.google.gson.annotations.SerializedName;

public class Device {

	@SerializedName("imei")
	private String imei;

	@SerializedName("mac")
	private String mac;

	@SerializedName("model")
	private String model;

	@SerializedName("os")
	private OS os;

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOs(OS os) {
		this.os = os;
	}
}
