/*
 * Builds the home page's recommend block: one inflated layout holding a left and a right network
 * image. createItemsView binds at most the first two HomeRecommend entries through bindItem.
 * bindItem loads the picture, sizes the view from the screen width, and stores the item as the
 * view's tag. RecommendClickListener reads that tag back on click, calls sendStatBroadcast, and
 * opens the detail screen.
 */
package com.draralio.shopping.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.HomeRecommend;
import com.draralio.shopping.utils.AppUtils;

import java.util.List;

public class RecommendBuilder {

	private ImageLoader imageLoader;

	Activity activity;

	public RecommendBuilder(Activity activity, ApiClient requestHelper) {
		this.activity = activity;
		this.imageLoader = requestHelper.getImageLoader();
	}

	private void bindItem(NetworkImageView imageView, HomeRecommend recommend) {
		// The default drawable stays visible when the picture URL is empty, because no URL is set
		// in that case.
		imageView.setDefaultImageResId(R.drawable.bg_item_image);
		if (!TextUtils.isEmpty(recommend.getPicUrl()))
			imageView.setImageUrl(recommend.getPicUrl(), imageLoader);
		int screenWidth = AppUtils.getScreenWidth(activity);
		// The image height comes from the screen width through scaleByRatio with 1 and 3. The
		// width fills the parent.
		int height = AppUtils.scaleByRatio(screenWidth, 1, 3);
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height));
		// The tag is how RecommendClickListener finds which item was tapped.
		imageView.setTag(recommend);
		imageView.setOnClickListener(new RecommendClickListener(this));
	}

	void sendStatBroadcast(String title) {
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.stat.selected.recommend");
		// The category extra is always empty; only the title identifies the item in the broadcast.
		intent.putExtra("category", "");
		intent.putExtra("statItemName", title);
		activity.sendBroadcast(intent);
	}

	public View createItemsView(List<HomeRecommend> recommendList) {
		RecommendHolder holder = new RecommendHolder(this);
		LayoutInflater inflater = activity.getLayoutInflater();
		View itemsView = inflater.inflate(
				R.layout.widget_recommend_section_items, null);
		holder.leftImage = (NetworkImageView) itemsView
				.findViewById(R.id.left_image);
		holder.rightImage = (NetworkImageView) itemsView
				.findViewById(R.id.right_image);
		// A null or empty list leaves both images unbound. One item fills only the left image, and
		// any items past the second are ignored.
		if (recommendList != null && recommendList.size() >= 1) {
			bindItem(holder.leftImage, recommendList.get(0));
			holder.leftImage.setOnClickListener(new RecommendClickListener(this));
		}
		if (recommendList != null && recommendList.size() >= 2) {
			bindItem(holder.rightImage, recommendList.get(1));

			holder.rightImage.setOnClickListener(new RecommendClickListener(this));
		}
		return itemsView;
	}

}
