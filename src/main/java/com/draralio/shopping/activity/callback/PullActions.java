/*
 * Contract for list screens that react to pull-to-refresh and load-more.
 */
package com.draralio.shopping.activity.callback;

public interface PullActions {
	void pullRefresh(); // 刷新list
	void pullLoadMore();//加载更多
}
