/*
 * Renders a list of SecondItem rows. Content rows show up to two SecondInfo tiles side by side,
 * each with a name and a network image that broadcasts a shop event on tap. Non-content rows show
 * only a spacer whose height comes from the screen width. The caller supplies the ImageLoader,
 * which may be null, in which case tiles keep their default image. Taps go through
 * SecondCategoryClickListener, which reads context and calls sendFindCategoryStat on this adapter.
 */
package com.draralio.shopping.activity.category;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.type.SecondInfo;
import com.draralio.shopping.type.SecondItem;
import com.draralio.shopping.utils.AppUtils;

import java.util.List;

public class SecondCategoryAdapter extends BaseAdapter {
	/**
	 * The list is held by reference and not copied; getView casts each element to SecondItem.
	 */
	List items;
	Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Height in pixels for spacer rows; the constructor sets it and computeSpacerHeight recomputes
	 * it.
	 */
	private int spacerHeight;

	public SecondCategoryAdapter(Context context,List items,ImageLoader loader) {
		this.context = context;
		this.items = items;
		this.imageLoader = loader;
		this.inflater = LayoutInflater.from(context);
		computeSpacerHeight();
	}
	
	/**
	 * The default and error images are both the banner placeholder, and the remote image is
	 * requested only when a URL exists and a loader was given. The click listener is replaced on
	 * each bind so that a recycled view targets the info it now shows.
	 */
	private void bindSecondInfo(NetworkImageView imageview,
			SecondInfo info) {
		imageview.setDefaultImageResId(R.drawable.default_banner);
		imageview.setErrorImageResId(R.drawable.default_banner);
		if (!TextUtils.isEmpty(info.getImageUrl()) && imageLoader !=null) {
			imageview.setImageUrl(info.getImageUrl(), imageLoader);
		}
		imageview.setOnClickListener(new SecondCategoryClickListener(this,info));
	}
	
	/**
	 * Broadcasts a category stat that carries the tapped type name and an empty item name.
	 */
	final void sendFindCategoryStat(String type){
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.stat.find.category");
		intent.putExtra("category", type);	
		intent.putExtra("statItemName", "");
		context.sendBroadcast(intent);		
	}
	
	/**
	 * Screen width minus 170 dp; for example, a 1080 px screen at 3x density gives 1080 - 510 =
	 * 570 px. It is public so it can be rerun, and the value is read only when spacer rows are
	 * bound.
	 */
	public void computeSpacerHeight() {
		spacerHeight = AppUtils.getScreenWidth(context)
				- AppUtils.dpToPx(context, 170);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SecondItem item = (SecondItem) items.get(position);
		SecondCategoryHolder holder;
		// Holder lookups happen only when a row is first inflated; recycled rows reuse the tagged
		// holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.category_item, null);
			holder = new SecondCategoryHolder(this);
			holder.leftImage = (NetworkImageView) convertView
					.findViewById(R.id.leftImage);
			holder.rightImage = (NetworkImageView) convertView
					.findViewById(R.id.rightImage);
			holder.rightContainer = (LinearLayout) convertView
					.findViewById(R.id.rightContainer);
			holder.leftContainer = (LinearLayout) convertView
					.findViewById(R.id.leftContainer);
			holder.rightText =(TextView) convertView.findViewById(R.id.rightText);
			holder.leftText = (TextView) convertView.findViewById(R.id.leftText);
			holder.spacer = (LinearLayout)convertView.findViewById(R.id.spacer);
			convertView.setTag(holder);
		} else {
			holder = (SecondCategoryHolder) convertView.getTag();
		}
		 
		if (item.isContent()) {
			holder.spacer.setVisibility(View.GONE);
			List<SecondInfo> secondList = item.getItemLists();
			// Index 0 fills the left tile and every later index writes the right tile, so with
			// more than two infos the last one ends up on the right.
			for (int i = 0; i < secondList.size(); i++) {
				SecondInfo info = secondList.get(i);
				if (i == 0) {
					holder.leftText.setText(info.getTypeName());
					bindSecondInfo(holder.leftImage,info);
				} else {
					holder.rightText.setText(info.getTypeName());
					bindSecondInfo(holder.rightImage,info);
				}				
			}
			// A single info hides the right container with INVISIBLE rather than GONE, so it still
			// takes up its space in the layout.
			if(secondList.size() == 1){
				holder.rightContainer.setVisibility(View.INVISIBLE);
			}else{
				holder.rightContainer.setVisibility(View.VISIBLE);
			}					
		} else {
			// Visibility is set back to VISIBLE here because a recycled content row had set the
			// spacer to GONE.
			holder.spacer.setVisibility(View.VISIBLE);
			// Spacer rows use spacerHeight as their height.
			holder.spacer.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, spacerHeight));
		}
		
		return convertView;
	}

}
