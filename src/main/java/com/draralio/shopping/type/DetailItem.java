/*
 * Holds a list of ShopInfo.ShopResult rows and an isContent flag that defaults to true.
 */
package com.draralio.shopping.type;

import java.util.ArrayList;
import java.util.List;

public class DetailItem {

	private boolean isContent = true;
	/**
	 * Starts as an empty list, so getItemLists returns null only if setItemLists was given null.
	 */
	private List<ShopInfo.ShopResult> itemLists = new ArrayList<ShopInfo.ShopResult>();
	
	public DetailItem() {
		
	}

	public List<ShopInfo.ShopResult> getItemLists() {
		return itemLists;
	}

	public boolean isContent() {
		return isContent;
	}

	public void setContent(boolean isContent) {
		this.isContent = isContent;
	}

	public void setItemLists(List<ShopInfo.ShopResult> itemLists) {
		this.itemLists = itemLists;
	}
	
}
