/*
 * Carries one search response: Gson fills goods from the JSON "result" array, next to whatever
 * ErrorInfo contributes.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchList extends ErrorInfo {//搜索结果
	@SerializedName("result")
	private List<SearchItem> goods;

	public List<SearchItem> getGoods() {
		return goods;
	}

	public void setGoods(List<SearchItem> goods) {
		this.goods = goods;
	}

}
