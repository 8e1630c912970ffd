/*
 * Holds a list of SecondInfo entries plus a content flag; the constructor starts with an empty
 * ArrayList and the flag true, so getItemLists never returns null unless setItemLists is given
 * null.
 */
package com.draralio.shopping.type;

import java.util.ArrayList;
import java.util.List;

public class SecondItem {
	private List<SecondInfo> itemLists;
	private boolean isContent;// 是否是内容条目
	public SecondItem() {
		itemLists = new ArrayList<SecondInfo>();
		isContent = true;
	}
	public List<SecondInfo> getItemLists() {
		return itemLists;
	}
	public boolean isContent() {
		return isContent;
	}
	public void setContent(boolean isContent) {
		this.isContent = isContent;
	}
	public void setItemLists(List<SecondInfo> itemLists) {
		this.itemLists = itemLists;
	}
	
	
}
