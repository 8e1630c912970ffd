/*
 * Runnable that puts MyCollectActivity's list into its refreshing state by calling toRefreshing.
 */
package com.draralio.shopping.activity.user;

class RefreshRunnable implements Runnable {
	final MyCollectActivity activity;

	RefreshRunnable(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.listView.toRefreshing();
	}
}
