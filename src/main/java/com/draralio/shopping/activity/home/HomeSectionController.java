/*
 * Builds one home section view. It inflates the layout, caches its views in a HomeSectionHolder on
 * the view tag, and sets the title. Each of the five images gets a height of a third of the screen
 * width, and the first five HomeItems are bound to those images in order. Binding stores each item
 * in its image's tag and attaches a HomeItemClickListener, which calls back into sendProductStat
 * and reads the activity field. The last section gets a bottom margin.
 */
package com.draralio.shopping.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.HomeItem;
import com.draralio.shopping.type.HomeType;
import com.draralio.shopping.utils.AppUtils;

import java.util.List;

public class HomeSectionController {
	Activity activity;
	/**
	 * Obtained from the ApiClient once and shared by all section images.
	 */
	private ImageLoader imageLoader;
	
	public HomeSectionController(Activity hosted,ApiClient client){
		this.activity = hosted;
		this.imageLoader = client.getImageLoader();
	}
	
	/**
	 * The image gets the banner placeholder, a remote image when a URL exists, the item as its tag
	 * for HomeItemClickListener, and a fresh listener.
	 */
	private void bindHomeItem(NetworkImageView imageview,
			TextView txt,
			HomeItem item){
		imageview.setDefaultImageResId(R.drawable.default_banner);
		if(!TextUtils.isEmpty(item.getImageUrl())){
			imageview.setImageUrl(item.getImageUrl(), imageLoader);
		}		
		imageview.setTag(item);
		imageview.setOnClickListener(new HomeItemClickListener(this));
	}
	
	/**
	 * The first argument is sent as "category" and the second as "statItemName"; the click
	 * listener passes the type name and item id.
	 */
	void sendProductStat(String category,String name){
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.stat.selected.product");
		intent.putExtra("category", category);
		intent.putExtra("statItemName", name);
		activity.sendBroadcast(intent);
	}

	public View createSectionView(HomeType section,boolean lastSection){
		HomeSectionHolder holder = new HomeSectionHolder(this);		
		View sectionView = activity.getLayoutInflater().inflate(R.layout.home_section, null);
		holder.container = (LinearLayout)sectionView.findViewById(R.id.sectionContainer);
		holder.titleText = (TextView)sectionView.findViewById(R.id.titleText);
		holder.firstImage  = (NetworkImageView)sectionView.findViewById(R.id.advertImg);
		holder.secondImage = (NetworkImageView)sectionView.findViewById(R.id.secondImage);
		holder.thirdImage = (NetworkImageView)sectionView.findViewById(R.id.thirdImage);
		holder.fourthImage = (NetworkImageView)sectionView.findViewById(R.id.fourthImage);
		holder.fifthImage = (NetworkImageView)sectionView.findViewById(R.id.fifthImage);
		
		holder.titleText = (TextView)sectionView.findViewById(R.id.titleText);
		holder.firstLabel = (TextView)sectionView.findViewById(R.id.firstLabel);
		holder.secondLabel = (TextView)sectionView.findViewById(R.id.secondLabel);
		holder.thirdLabel = (TextView)sectionView.findViewById(R.id.thirdLabel);
		holder.fourthLabel = (TextView)sectionView.findViewById(R.id.fourthLabel);
		holder.fifthLabel = (TextView)sectionView.findViewById(R.id.fifthLabel);
		holder.firstBlock = (RelativeLayout)sectionView.findViewById(R.id.firstBlock);
		holder.secondBlock = (RelativeLayout)sectionView.findViewById(R.id.secondBlock);
		
		sectionView.setTag(holder);
		holder.titleText.setText(section.getTypeName());
		holder.firstImage.setOnClickListener(new HomeItemClickListener(this));
		
		// The full screen width is used, with no padding subtracted.
		int contentWidth = AppUtils.getScreenWidth(activity);
		
		// For example, a 1080 px wide screen gives 360 px for each image.
		int firstHeight = contentWidth / 3;
		
		RelativeLayout.LayoutParams firstParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,firstHeight);
		holder.firstImage.setLayoutParams(firstParams);
		holder.secondImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,firstHeight));
		holder.thirdImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,firstHeight));
		holder.fourthImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,firstHeight));
		holder.fifthImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,firstHeight));
		
		// A null list leaves all five images at their defaults.
		List<HomeItem> itemList = section.getDataList();
		if(itemList != null){
			for(HomeItem homeItem: itemList){
				homeItem.getImageType();
			    
				// Items map to slots by their list position: positions 0 to 4 fill the first
				// through fifth slots, and later items are ignored.
				switch(itemList.indexOf(homeItem)){
				case 0:
					bindHomeItem(holder.firstImage,
							holder.firstLabel,
							homeItem);
					break;
				case 1:
					bindHomeItem(holder.secondImage,
							holder.secondLabel,
							homeItem);
					break;
				case 2:
					bindHomeItem(holder.thirdImage,
							holder.thirdLabel,
							homeItem);
					break;
				case 3:
					bindHomeItem(holder.fourthImage,
							holder.fourthLabel,
							homeItem);
					break;
				case 4:
					bindHomeItem(holder.fifthImage,
							holder.fifthLabel,
							homeItem);
					break;
				default:
					break;					
				}
			}
		}		
		// lastSection adds a 10 dp bottom margin using RelativeLayout params.
		if(lastSection){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// 10 dp is 30 px at 3x density.
			params.setMargins(0, 0, 0, AppUtils.dpToPx(activity, 10));
			sectionView.setLayoutParams(params);		
		}
		
		return sectionView;	
	}
	
}
