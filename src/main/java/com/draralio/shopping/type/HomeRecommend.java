/*
 * Holds one recommended product from the home page's recommendItems list. Every field is text with
 * a plain getter and setter, so prices and flags reach callers unparsed.
 */
package com.draralio.shopping.type;

public class HomeRecommend {
	
	
	/**
	 * Numeric-looking values such as couponPrice, discount, mailAmount and price stay strings. Any
	 * sum or comparison needs the caller to parse them first, and to handle null when a key was
	 * absent.
	 */
	private String couponPrice;
	private String discount;
	private String freeMailDesc;
	private String id;
	/**
	 * isFreeMail is a string, not a boolean, so checks on it compare text; freeMailDesc is kept as
	 * a separate value beside it.
	 */
	private String isFreeMail;
	private String mailAmount;
	private String picUrl;
	private String price;
	private String recommendReason;
	private String title;
	private String wapDetailUrl;
	
	
	public String getCouponPrice() {
		return couponPrice;
	}
	public String getDiscount() {
		return discount;
	}
	public String getFreeMailDesc() {
		return freeMailDesc;
	}
	public String getId() {
		return id;
	}
	public String getIsFreeMail() {
		return isFreeMail;
	}
	public String getMailAmount() {
		return mailAmount;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public String getPrice() {
		return price;
	}
	public String getRecommendReason() {
		return recommendReason;
	}
	public String getTitle() {
		return title;
	}
	public String getWapDetailUrl() {
		return wapDetailUrl;
	}
	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setFreeMailDesc(String freeMailDesc) {
		this.freeMailDesc = freeMailDesc;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsFreeMail(String isFreeMail) {
		this.isFreeMail = isFreeMail;
	}
	public void setMailAmount(String mailAmount) {
		this.mailAmount = mailAmount;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRecommendReason(String recommendReason) {
		this.recommendReason = recommendReason;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWapDetailUrl(String wapDetailUrl) {
		this.wapDetailUrl = wapDetailUrl;
	}
	
	
	
	
}
