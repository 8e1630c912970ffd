/*
 * Models one order's detail response: result holds a single order Result, whose details array
 * becomes a list of Detail lines. A totalPage text value sits beside result, and the error fields
 * come from ErrorInfo. Every field is text, so amounts and counts need parsing by callers.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailInfo extends ErrorInfo{
	
	/**
	 * JSON key result fills orderResult. Here it is one object, not an array as in the list
	 * responses.
	 */
	@SerializedName("result")
	private Result orderResult;
	
	/**
	 * Read from the top level of the response, not from inside result.
	 */
	private String totalPage;

	public Result getOrderResult() {
		return orderResult;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setOrderResult(Result orderResult) {
		this.orderResult = orderResult;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * One line of an order. Detail and Result are inner, non-static classes, so code outside this
	 * file must build them through an OrderDetailInfo instance.
	 */
	public class Detail {


		private String id;

		private String imageUrl;

		private String itemClass;

		private String itemCount;

		private String name;

		/**
		 * totalAmount, unitPrice and itemCount are separate strings, and nothing here checks that
		 * they agree. For example, an itemCount of "3" and a unitPrice of "2.50" are not checked
		 * against a totalAmount of "7.50".
		 */
		private String totalAmount;

		private String unitPrice;

		public String getId() {
			return id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getItemClass() {
			return itemClass;
		}

		public String getItemCount() {
			return itemCount;
		}

		public String getName() {
			return name;
		}

		public String getTotalAmount() {
			return totalAmount;
		}

		public String getUnitPrice() {
			return unitPrice;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setItemClass(String itemClass) {
			this.itemClass = itemClass;
		}

		public void setItemCount(String itemCount) {
			this.itemCount = itemCount;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setTotalAmount(String totalAmount) {
			this.totalAmount = totalAmount;
		}

		public void setUnitPrice(String unitPrice) {
			this.unitPrice = unitPrice;
		}
		
		

	}

	/**
	 * The order header. Key details maps to listDetail, which stays null, not empty, if the key is
	 * missing.
	 */
	public class Result {


		private String address;

		private String amount;

		private String cityInfo;

		private String createTime;

		private String id;
		
		@SerializedName("details")
		private List<Detail> listDetail;

		/**
		 * mailAmount sits next to amount as a separate text value; how the two combine is not
		 * computed here.
		 */
		private String mailAmount;

		private String mobileId;

		private String name;

		private String payType;

		/**
		 * state and payType are free text, so any branching on them compares strings.
		 */
		private String state;

		public String getAddress() {
			return address;
		}

		public String getAmount() {
			return amount;
		}

		public String getCityInfo() {
			return cityInfo;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getId() {
			return id;
		}

		public List<Detail> getListDetail() {
			return listDetail;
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

		public String getPayType() {
			return payType;
		}

		public String getState() {
			return state;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setCityInfo(String cityInfo) {
			this.cityInfo = cityInfo;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setListDetail(List<Detail> listDetail) {
			this.listDetail = listDetail;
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

		public void setPayType(String payType) {
			this.payType = payType;
		}

		public void setState(String state) {
			this.state = state;
		}
		
		

	}

}
