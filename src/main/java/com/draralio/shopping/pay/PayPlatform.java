/*
 * Lists supported payment platforms, each carrying the name given in its constant.
 */
package com.draralio.shopping.pay;

public enum PayPlatform {
	WX("wechat");
	
	private String platformName;
	
	private PayPlatform(String name) {
		this.platformName = name;
	}
	
	public String getPlatformName() {
		return platformName;
	}
}
