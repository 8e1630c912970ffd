/*
 * Gson model of a paged goods reply. The JSON "result" array becomes goods, with timeStamp kept as
 * a string and totalPage as an int.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsList extends ErrorInfo {

	@SerializedName("result")
	private List<Goods> goods;
	private String timeStamp;
	/**
	 * An int here, while AddInfo keeps totalPage as a string; if the key is missing, the value
	 * stays 0.
	 */
	private int totalPage;
	
	public List<Goods> getGoods() {
		return goods;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setGoods(List<Goods> goods) {
		this.goods = goods;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	
}
