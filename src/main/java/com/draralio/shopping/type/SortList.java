/*
 * Maps a category response: Gson reads the JSON "result" array into sortList as SortCard items, on
 * top of ErrorInfo.
 */
package com.draralio.shopping.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SortList extends ErrorInfo{//分类
	
	@SerializedName("result")
	private List<SortCard> sortList;

	public List<SortCard> getSortList() {
		return sortList;
	}

	public void setSortList(List<SortCard> sortList) {
		this.sortList = sortList;
	}
	
}
