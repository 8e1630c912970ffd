package com.draralio.shopping.activity.find;

import com.android.volley.Response;
import com.draralio.shopping.type.SearchList;
import com.draralio.shopping.utils.AppUtils;

class SearchLoadMoreListener implements Response.Listener<SearchList> {
	final SearchHeader header;

	SearchLoadMoreListener(SearchHeader paramSearchHeader) {
		this.header = paramSearchHeader;
	}

	/**
	 * The load-more animation is stopped whatever the result. On a code other than "0000", the
	 * server message is shown and nothing is appended.
	 */
	public void handleLoadMoreResult(SearchList paramList) {
		this.header.listView.stopLoadMore();
		if (paramList.getErrorCode().equals("0000"))
			this.header.appendGoods(paramList, true);
		else
			AppUtils.showToast(this.header.context, paramList.getMessage());
	}

	public void onResponse(SearchList localSearchList) {
		handleLoadMoreResult(localSearchList);
	}
}
