/*
 * Maps the list's pull gestures to tab navigation: pulling down selects the previous tab and
 * pulling up the next, then the pull settings are reapplied.
 */
package com.draralio.shopping.activity.find;

import com.draralio.widget.XListViewListener;

class FindRefreshListener implements XListViewListener {
	final FindFragment fragment;

	FindRefreshListener(FindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		this.fragment.presenter.selectPrevious();
		this.fragment.updatePullMode();
	}

	@Override
	public void onLoadMore() {
		this.fragment.presenter.selectNext();
		this.fragment.updatePullMode();
	}
}
