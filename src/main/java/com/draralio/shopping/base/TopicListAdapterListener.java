package com.draralio.shopping.base;

import com.draralio.shopping.adapter.TopicActionListener;

/**
 * Ties adapter actions to the owning fragment; adds no methods of its own.
 */
class TopicListAdapterListener implements TopicActionListener {
	final TopicListFragment fragment;

	TopicListAdapterListener(TopicListFragment fragment) {
		this.fragment = fragment;
	}
}
