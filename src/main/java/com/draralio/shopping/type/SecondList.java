/*
 * Wraps a response whose JSON "result" array Gson maps into goods as SecondInfo objects, alongside
 * ErrorInfo's inherited state.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecondList extends ErrorInfo{//二级专场
	
	@SerializedName("result")
	private List<SecondInfo> goods;

	public List<SecondInfo> getGoods() {
		return goods;
	}

	public void setGoods(List<SecondInfo> goods) {
		this.goods = goods;
	}
	
}
