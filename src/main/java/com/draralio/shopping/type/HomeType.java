/*
 * Groups one home-page category: a type name plus its list of HomeItem entries.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeType {
	/**
	 * Gson reads this list from the dataList key; it stays null, not empty, when the JSON lacks
	 * that key.
	 */
	@SerializedName("dataList")
	private List<HomeItem> dataList;
	private String typeName;
	
	
	public List<HomeItem> getDataList() {
		return dataList;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setDataList(List<HomeItem> dataList) {
		this.dataList = dataList;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}


}
