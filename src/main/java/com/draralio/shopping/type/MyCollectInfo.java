/*
 * Models a paged list of product rows: the result key is a JSON array of Result rows, with a
 * totalPage count beside it and ErrorInfo's fields inherited. Each row holds text fields plus one
 * local boolean, isVisable, that starts false.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCollectInfo extends ErrorInfo{

	/**
	 * Here result is an array, unlike the single-object result in LoginInfo or MailInfo, so the
	 * field is a List.
	 */
	@SerializedName("result")
	private List<Result> listResult;
	
	/**
	 * totalPage is kept as text, so paging code must parse it before comparing it with a page
	 * number.
	 */
	private String totalPage;

	public List<Result> getListResult() {
		return listResult;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setListResult(List<Result> listResult) {
		this.listResult = listResult;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	
	public class Result {

		private String couponPrice;

		private String discount;

		private String id;

		private String isSoldOut;

		private String monthlySales;

		private String picUrl;

		private String price;

		private String recommendReason;

		private String title;

		private String wapDetailUrl;
		
		/**
		 * A boolean, unlike every other row field. It stays false until setVisable is called or
		 * the JSON sets an isVisable key.
		 */
		private boolean isVisable;

		public String getCouponPrice() {
			return couponPrice;
		}

		public String getDiscount() {
			return discount;
		}

		public String getId() {
			return id;
		}

		public String getIsSoldOut() {
			return isSoldOut;
		}

		public String getMonthlySales() {
			return monthlySales;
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

		/**
		 * The getter and setter drop the "is" prefix, so bean-style lookup sees a property named
		 * visable.
		 */
		public boolean isVisable() {
			return isVisable;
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

		public void setIsSoldOut(String isSoldOut) {
			this.isSoldOut = isSoldOut;
		}

		public void setMonthlySales(String monthlySales) {
			this.monthlySales = monthlySales;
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

		public void setVisable(boolean isVisable) {
			this.isVisable = isVisable;
		}

		public void setWapDetailUrl(String wapDetailUrl) {
			this.wapDetailUrl = wapDetailUrl;
		}

		/**
		 * Repeats Java's default of false for a boolean field, which makes the starting state
		 * explicit.
		 */
		public Result(){
			
			isVisable = false;
		}
		

	}

}
