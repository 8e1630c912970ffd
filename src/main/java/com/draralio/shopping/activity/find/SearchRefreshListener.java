/*
 * Sends the same hot-search request for both pull gestures. Only the success listener differs:
 * refresh responses go to successListener and load-more ones to loadMoreListener, with one shared
 * error listener.
 */
package com.draralio.shopping.activity.find;

import com.draralio.shopping.type.SearchList;
import com.draralio.widget.XListViewListener;

class SearchRefreshListener implements XListViewListener {
	final SearchHeader header;

	SearchRefreshListener(SearchHeader header) {
		this.header = header;
	}

	@Override
	public void onRefresh() {
		this.header.store.addRequest(this.header.buildSearchRequest(),
				SearchList.class, this.header.successListener,
				this.header.errorListener);
	}

	@Override
	public void onLoadMore() {
		this.header.store.addRequest(this.header.buildSearchRequest(),
				SearchList.class, this.header.loadMoreListener,
				this.header.errorListener);
	}
}
