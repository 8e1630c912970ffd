/*
 * Click handler for recommend images that reads the HomeRecommend stored in the view's tag. It
 * sends the stat broadcast with the item's title, then opens DetailActivity with the item's id.
 */
package com.draralio.shopping.activity.home;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.HomeRecommend;

public class RecommendClickListener implements View.OnClickListener {

	final RecommendBuilder owner;

	public RecommendClickListener(RecommendBuilder recommendBuilder) {
		this.owner = recommendBuilder;
	}

	@Override
	public void onClick(View v) {
		// Depends on bindItem having set the tag; a view without one would fail here.
		HomeRecommend recommend = (HomeRecommend) v.getTag();
		owner.sendStatBroadcast(recommend.getTitle());
		Intent intent = new Intent(owner.activity, DetailActivity.class);
		intent.putExtra("id", recommend.getId());
		owner.activity.startActivity(intent);
	}
}
