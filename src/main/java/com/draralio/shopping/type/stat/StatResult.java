/*
 * Gson reads only returnCode from the stats reply into this read-only holder.
 */
package com.draralio.shopping.type.stat;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the stats server.
 */
public class StatResult {

	@SerializedName("returnCode")
	private String returnCode;

	public String getReturnCode() {
		return returnCode;
	}
}
