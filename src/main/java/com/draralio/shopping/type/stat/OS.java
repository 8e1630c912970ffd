/*
 * Holds an operating system's type and version as a Gson-mapped bean, serialized under the JSON
 * keys "type" and "version".
 */
package com.draralio.shopping.type.stat;

import com.google.gson.annotations.SerializedName;

public class OS {
		
	@SerializedName("type")
	private OSType type;
	
	@SerializedName("version")
	private String version;

	public OSType getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public void setType(OSType type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
}
