/*
 * Models a response whose result object carries one count as text, next to ErrorInfo's fields. The
 * field name result already matches the key.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

public class ReadInfo extends ErrorInfo {
	
	@SerializedName("result")
	private Result result;
	
	
	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	
	public class Result {
		private String count;

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

	}
	
}
