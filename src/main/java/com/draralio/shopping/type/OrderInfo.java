/*
 * Holds the fields of one order as text, with plain getters and setters. Unlike the response types
 * here, it has no Gson annotations and no ErrorInfo parent.
 */
package com.draralio.shopping.type;

public class OrderInfo {

	private String address;
	
	private String amount;
	
	private String city;
	
	/**
	 * freeMail and mailAmount are independent strings, and nothing here keeps them consistent.
	 */
	private String freeMail;
	
	/**
	 * itemInfo is one string, not a list of items like OrderDetailInfo's details, so any item data
	 * it carries is opaque to this class.
	 */
	private String itemInfo;
	
	private String mailAmount;
	
	private String mobileId;
	
	private String name;
	
	private String note;
	
	private String payType;
	
	private String userNo;

	public String getAddress() {
		return address;
	}

	public String getAmount() {
		return amount;
	}

	public String getCity() {
		return city;
	}

	public String getFreeMail() {
		return freeMail;
	}

	public String getItemInfo() {
		return itemInfo;
	}

	public String getMailAmount() {
		return mailAmount;
	}

	public String getMobileId() {
		return mobileId;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public String getPayType() {
		return payType;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setFreeMail(String freeMail) {
		this.freeMail = freeMail;
	}

	public void setItemInfo(String itemInfo) {
		this.itemInfo = itemInfo;
	}

	public void setMailAmount(String mailAmount) {
		this.mailAmount = mailAmount;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	
	
	
}
