/*
 * Holds the two image views of one recommend block while createItemsView binds them.
 */
package com.draralio.shopping.activity.home;

import com.android.volley.toolbox.NetworkImageView;

class RecommendHolder {
	public NetworkImageView leftImage;
	public NetworkImageView rightImage;

	final RecommendBuilder owner;

	RecommendHolder(RecommendBuilder owner) {
		this.owner = owner;
	}
}
