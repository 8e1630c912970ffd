/*
 * Gson model of one entry. It has an itemType value and a list of SecondInfo that is read from the
 * JSON key "itemType2", not "goods".
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindItem {

	@SerializedName("itemType")
	private FindItemType itemType;
	
	@SerializedName("itemType2")
	private List<SecondInfo> goods;
	
	public List<SecondInfo> getGoods() {
		return goods;
	}

	public FindItemType getItemType() {
		return itemType;
	}

	public void setGoods(List<SecondInfo> goods) {
		this.goods = goods;
	}

	public void setItemType(FindItemType itemType) {
		this.itemType = itemType;
	}

}
