/*
 * Handles a refresh response for the hot-search list: it stops the refresh animation, then appends
 * the goods on error code "0000"; any other code is dropped without a message.
 */
package com.draralio.shopping.activity.find;

import com.android.volley.Response;
import com.draralio.shopping.type.SearchList;

class SearchResponseListener implements Response.Listener<SearchList> {
	final SearchHeader header;

	SearchResponseListener(SearchHeader header) {
		this.header = header;
	}

	public void handleSearchResult(SearchList searchList) {
		this.header.listView.stopRefresh();
		if (searchList.getErrorCode().equals("0000"))
			this.header.appendGoods(searchList, false);
	}

    public void onResponse(SearchList response) {
        handleSearchResult(response);
    }
}
