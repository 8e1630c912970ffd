/*
 * Handles a load-more response for the hot-search list: it stops the load-more animation first,
 * then appends the goods when the error code is "0000" and otherwise shows the server message as a
 * toast.
 */
package com.draralio.shopping.activity.find;

import com.android.volley.Response;
import com.draralio.shopping.type.SearchList;
import com.draralio.shopping.utils.AppUtils;

class SearchLoadMoreListener implements Response.Listener<SearchList> {
	final SearchHeader header;

	SearchLoadMoreListener(SearchHeader header) {
		this.header = header;
	}

	public void handleLoadMoreResult(SearchList searchList) {
		this.header.listView.stopLoadMore();
		if (searchList.getErrorCode().equals("0000"))
			this.header.appendGoods(searchList, true);
		else
			AppUtils.showToast(this.header.context, searchList.getMessage());
	}

	public void onResponse(SearchList response) {
		handleLoadMoreResult(response);
	}
}
