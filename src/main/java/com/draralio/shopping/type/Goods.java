/*
 * Plain model of one product, with every value, prices included, held as a string. Either Gson or
 * the six-argument constructor fills it. The constructor sets only the picture, prices, title,
 * detail URL and recommend reason, leaving id, discount, itemId and the link fields null.
 */
package com.draralio.shopping.type;

public class Goods {
	
	private String id;
	
	private String picUrl;
	/**
	 * Prices are strings, so any arithmetic needs a parse first, and a malformed value fails at
	 * that parse rather than here.
	 */
	private String price;
	private String couponPrice;
	private String title;
	private String wapDetailUrl;
	private String discount;
	
	/**
	 * The same pair of link fields also appears on HomeAdvert.
	 */
	private String linkType;
	private String linkTypeId;
	private String itemId;
	private String recommendReason;
	
	public Goods() {
		
	}

	/**
	 * After this constructor, only the setters can fill id, discount, itemId, linkType and
	 * linkTypeId.
	 */
	public Goods(String picUrl, String price, String couponPrice,
			String title, String wapDetailUrl, String recommendReason) {
		this.picUrl = picUrl;
		this.price = price;
		this.couponPrice = couponPrice;
		this.title = title;
		this.wapDetailUrl = wapDetailUrl;
		this.recommendReason = recommendReason;
	}

	public String getCouponPrice() {
		return couponPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public String getId() {
		return id;
	}

	public String getItemId() {
		return itemId;
	}

	public String getLinkType() {
		return linkType;
	}
	
	public String getLinkTypeId() {
		return linkTypeId;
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

	public void setId(String id) {
		this.id = id;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public void setLinkTypeId(String linkTypeId) {
		this.linkTypeId = linkTypeId;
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
