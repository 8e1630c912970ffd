/*
 * Models a paged recommendation list: result fills goods with RecommendInfo entries. totalPage is
 * an int that stays 0 when the key is missing.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendList extends ErrorInfo {

	@SerializedName("result")
	private List<RecommendInfo> goods;

	private int totalPage;

	public List<RecommendInfo> getGoods() {
		return goods;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setGoods(List<RecommendInfo> goods) {
		this.goods = goods;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
