/*
 * ErrorInfo's code and message, plus a Result read from the reply's "result" key. Result's seven
 * strings are matched to keys by field name and are only read.
 */
package com.draralio.shopping.type;

/**
 * The server's answer to a WeChat pay request: the prepay values a PayReq is built from.
 */
public class WeixinPayResult extends ErrorInfo {

	private Result result;

	public Result getResult() {
		return result;
	}

	public class Result {

		private String appId;
		private String partnerId;
		private String prepayId;
		/**
		 * The field cannot be named package, a Java keyword; Gson reads it from the key
		 * packageInfo.
		 */
		private String packageInfo;
		private String nonceStr;
		private String timeStamp;
		private String sign;

		public String getAppId() {
			return appId;
		}

		public String getPartnerId() {
			return partnerId;
		}

		public String getPrepayId() {
			return prepayId;
		}

		public String getPackageInfo() {
			return packageInfo;
		}

		public String getNonceStr() {
			return nonceStr;
		}

		public String getTimeStamp() {
			return timeStamp;
		}

		public String getSign() {
			return sign;
		}
	}
}
