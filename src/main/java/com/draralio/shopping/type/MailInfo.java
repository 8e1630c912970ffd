/*
 * Models a response whose result holds one mailAmount text value, next to ErrorInfo's fields.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

public class MailInfo extends ErrorInfo {
	@SerializedName("result")
	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	/**
	 * Inner and non-static, so outside code creates it through an enclosing MailInfo.
	 */
	public class Result {

		private String mailAmount;

		public String getMailAmount() {
			return mailAmount;
		}

		public void setMailAmount(String mailAmount) {
			this.mailAmount = mailAmount;
		}

	}

}
