/*
 * Wraps a response whose JSON "result" object Gson maps into Result, holding imagePrefix and
 * upToken strings.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

public class UptokenInfo extends ErrorInfo {
	@SerializedName("result")
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Non-static inner class; result is null when the response has no result key.
	 */
	public class Result {
		private String imagePrefix;
		private String upToken;
		public Result() {
		}
		public String getImagePrefix() {
			return imagePrefix;
		}
		public String getUpToken() {
			return upToken;
		}
		public void setImagePrefix(String imagePrefix) {
			this.imagePrefix = imagePrefix;
		}
		public void setUpToken(String upToken) {
			this.upToken = upToken;
		}

	}
	
}
