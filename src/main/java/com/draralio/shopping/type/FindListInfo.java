/*
 * Gson model whose JSON "result" array is read into a list of FindItem.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindListInfo extends ErrorInfo {

	@SerializedName("result")
	private List<FindItem> itemList;

	public List<FindItem> getItemList() {
		return itemList;
	}

	public void setItemList(List<FindItem> itemList) {
		this.itemList = itemList;
	}
	
}
