package com.draralio.shopping.activity.findtab;

public interface OnTabSelectedListener {
	/**
	 * matchId receives the tab index, and matchTypeId the item's type id.
	 */
	public void onTabSelected(int matchId, String matchTypeId);
}
