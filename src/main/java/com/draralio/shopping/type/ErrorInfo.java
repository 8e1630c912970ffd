/*
 * Every reply type extends this to inherit errorCode and message. The setters let one be filled
 * without Gson.
 */
package com.draralio.shopping.type;

/**
 * Base of every server reply: errorCode "0000" means success, message tells why not.
 */
public class ErrorInfo {

	private String errorCode;

	private String message;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
