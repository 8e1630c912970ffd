/*
 * Gson model of an order-creation reply. The JSON "result" object maps to orderResult, whose
 * Result holds the buy reminder, order id and signature string as plain strings.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

public class CreateOrderInfo extends ErrorInfo {

	@SerializedName("result")
	private Result orderResult;

	public Result getOrderResult() {
		return orderResult;
	}

	public void setOrderResult(Result orderResult) {
		this.orderResult = orderResult;
	}

	/**
	 * Fields bind to JSON keys named exactly buyRemind, orderId and signString.
	 */
	public class Result {
		
		private String buyRemind;
		private String orderId;
		private String signString;
		
		public Result() {
			
		}

		public String getBuyRemind() {
			return buyRemind;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getSignString() {
			return signString;
		}

		public void setBuyRemind(String buyRemind) {
			this.buyRemind = buyRemind;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setSignString(String signString) {
			this.signString = signString;
		}
		
	}

}
