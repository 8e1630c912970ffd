package com.draralio.shopping.activity.findtab;

public interface OnTabSelectedListener {
	/**
	 * index is the tab index, and typeId the item's type id.
	 */
	public void onTabSelected(int index, String typeId);
}
