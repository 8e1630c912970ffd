/*
 * Runnable that ShopListActivity posts to put its goods list into the refreshing state.
 */
package com.draralio.shopping.activity.shop;

class RefreshRunnable implements Runnable {
	final ShopListActivity activity;

	RefreshRunnable(ShopListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.goodsListView.toRefreshing();
	}
}
