/*
 * Gson model of a favorite-status reply. The JSON "result" object fills Result, whose isFavorite
 * is kept as a string rather than a boolean.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

public class CollectInfo extends ErrorInfo {

	@SerializedName("result")
	private Result result;
	
	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	
	public class Result {
		private String isFavorite;
		
		public Result() {
			
		}
		
		public String getIsFavorite() {
			return isFavorite;
		}

		public void setIsFavorite(String isFavorite) {
			this.isFavorite = isFavorite;
		}
		
	}
	
}
