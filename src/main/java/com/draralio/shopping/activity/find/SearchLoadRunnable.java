/*
 * Delayed task that puts the header's list into its refreshing state.
 */
package com.draralio.shopping.activity.find;

class SearchLoadRunnable implements Runnable {
	final SearchHeader header;

	SearchLoadRunnable(SearchHeader header) {
		this.header = header;
	}

	public void run() {
		this.header.listView.toRefreshing();
	}
}
