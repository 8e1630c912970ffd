/*
 * Gson maps a goods detail reply onto this: ErrorInfo's code and message, and the "result" object
 * as a Result. Result holds the goods fields as strings behind getters. Four of its fields also
 * have setters, so the chosen class and quantity travel with the goods object itself. Each entry
 * of classes is a Classes with its own name and price.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods' detail: its fields, pictures and classes (specs). num, typePirze, index and typeName
 * are not sent by the server; the buy popup writes the chosen class and quantity into them.
 */
public class DetailInfo extends ErrorInfo {

	/**
	 * Null when the reply carries no result object, for example on some failures; check errorCode
	 * first.
	 */
	@SerializedName("result")
	private Result result;

	public Result getResult() {
		return result;
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing DetailInfo.
	 */
	public class Result {
		private String id;
		private String title;
		private String picUrl;
		private String price;
		private String couponPrice;
		private String mailAmount;
		private String isFreeMail;
		private String freeMailDesc;
		/**
		 * num, typePirze, index and typeName are the only fields with setters; they hold whatever
		 * was last written, or null before that.
		 */
		private String num;
		private String typePirze;
		private String index;
		private String typeName;
		private List<String> pictures = new ArrayList<String>();
		/**
		 * One Classes entry per spec. Its price is separate from the goods' own price field, so
		 * the chosen spec's price has to be copied in with setTypePirze.
		 */
		private List<Classes> classes = new ArrayList<Classes>();

		public String getId() {
			return id;
		}
		public String getTitle() {
			return title;
		}
		public String getPicUrl() {
			return picUrl;
		}
		public String getPrice() {
			return price;
		}
		public String getCouponPrice() {
			return couponPrice;
		}
		public String getMailAmount() {
			return mailAmount;
		}
		public String getIsFreeMail() {
			return isFreeMail;
		}
		public String getFreeMailDesc() {
			return freeMailDesc;
		}
		public String getNum() {
			return num;
		}
		public void setNum(String num) {
			this.num = num;
		}
		public String getTypePirze() {
			return typePirze;
		}
		public void setTypePirze(String typePirze) {
			this.typePirze = typePirze;
		}
		public String getIndex() {
			return index;
		}
		public void setIndex(String index) {
			this.index = index;
		}
		public String getTypeName() {
			return typeName;
		}
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		public List<String> getPictures() {
			return pictures;
		}
		public List<Classes> getClasses() {
			return classes;
		}
	}

	/**
	 * One class (spec) of the goods with its own price.
	 */
	public class Classes {
		private String name;
		private String price;

		public String getName() {
			return name;
		}
		public String getPrice() {
			return price;
		}
	}
}
