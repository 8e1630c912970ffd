/*
 * Models a paged list of orders: result is a JSON array of OrderResult summaries, totalPage sits
 * beside it as text, and ErrorInfo's fields are inherited. Each summary carries a single imageUrl
 * and an itemCount rather than item lines, unlike OrderDetailInfo's Result.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListInfo extends ErrorInfo{
	@SerializedName("result")
	private List<OrderResult> listResult;
	
	/**
	 * A string, so paging code must parse it first; RecommendList holds the same key as an int.
	 */
	private String totalPage;

	public List<OrderResult> getListResult() {
		return listResult;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setListResult(List<OrderResult> listResult) {
		this.listResult = listResult;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * Inner and non-static, so outside code builds it through an OrderListInfo instance.
	 */
	public class OrderResult {

		private String amount;

		private String createTime;

		private String freeMail;

		private String id;

		private String imageUrl;

		private String itemCount;

		private String mailAmount;

		private String payType;

		/**
		 * state, payType and freeMail are text, so any filtering on them compares strings, and
		 * each is null when its key is absent.
		 */
		private String state;

		public String getAmount() {
			return amount;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getFreeMail() {
			return freeMail;
		}

		public String getId() {
			return id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getItemCount() {
			return itemCount;
		}

		public String getMailAmount() {
			return mailAmount;
		}

		public String getPayType() {
			return payType;
		}

		public String getState() {
			return state;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setFreeMail(String freeMail) {
			this.freeMail = freeMail;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setItemCount(String itemCount) {
			this.itemCount = itemCount;
		}

		public void setMailAmount(String mailAmount) {
			this.mailAmount = mailAmount;
		}

		public void setPayType(String payType) {
			this.payType = payType;
		}

		public void setState(String state) {
			this.state = state;
		}

	}

}
