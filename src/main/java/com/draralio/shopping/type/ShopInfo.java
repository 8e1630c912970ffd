/*
 * Models a shop listing response read by Gson: the JSON "result" array becomes listResult, a list
 * of ShopResult rows, while totalPage and the ErrorInfo base hold the rest. Every row value,
 * prices included, arrives as a String, so code that compares or adds them must parse first and
 * decide what to do with null or non-numeric text.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShopInfo extends ErrorInfo{//店铺
	/**
	 * Stored as text, not a number; null until set or read from JSON.
	 */
	private String totalPage;
	/**
	 * Starts as an empty list, so a response without a result key leaves it empty rather than
	 * null; an explicit JSON null or setListResult(null) still replaces it with null.
	 */
	@SerializedName("result")
	private List<ShopResult> listResult = new ArrayList<ShopResult>();
	public ShopInfo() {
		
	}
	public List<ShopResult> getListResult() {
		return listResult;
	}
	public String getTotalPage() {
		return totalPage;
	}
	public void setListResult(List<ShopResult> listResult) {
		this.listResult = listResult;
	}
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * A non-static inner class: creating one outside ShopInfo needs an enclosing instance, as in
	 * shopInfo.new ShopResult().
	 */
	public class ShopResult {
		private String id;
		private String recommendReason;
		private String title;
		private String index;
		private String picUrl;
		/**
		 * Price fields here and below are plain strings, so formatting and arithmetic stay with
		 * the caller.
		 */
		private String price;
		private String typePirze;
		private String discount;
		private String num;
		private String typeName;
		/**
		 * Holds the free-mail flag as a String rather than a boolean, so callers compare text
		 * values.
		 */
		private String isFreeMail;
		private String freeMailDesc;
		private String allPrice;
		private String wapDetailUrl;
		private String mailAmount;
		private String couponPrice;
		public ShopResult() {
		}
		public String getAllPrice() {
			return allPrice;
		}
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
		public String getIndex() {
			return index;
		}
		public String getIsFreeMail() {
			return isFreeMail;
		}
		public String getMailAmount() {
			return mailAmount;
		}
		public String getNum() {
			return num;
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
		public String getTypeName() {
			return typeName;
		}
		public String getTypePirze() {
			return typePirze;
		}
		public String getWapDetailUrl() {
			return wapDetailUrl;
		}
		public void setAllPrice(String allPrice) {
			this.allPrice = allPrice;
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
		public void setIndex(String index) {
			this.index = index;
		}
		public void setIsFreeMail(String isFreeMail) {
			this.isFreeMail = isFreeMail;
		}
		public void setMailAmount(String mailAmount) {
			this.mailAmount = mailAmount;
		}
		public void setNum(String num) {
			this.num = num;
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
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		public void setTypePirze(String typePirze) {
			this.typePirze = typePirze;
		}
		public void setWapDetailUrl(String wapDetailUrl) {
			this.wapDetailUrl = wapDetailUrl;
		}

	}
	
}
