/*
 * Builds home advert views. createAdvertView inflates the layout, sizes the image to the full
 * screen width with a height from scaleByRatio, and binds the HomeAdvert. Binding stores the
 * advert in the image tag and attaches an AdvertClickListener. That listener later calls back into
 * sendAdvertStat and openWebPage through this controller's activity.
 */
package com.draralio.shopping.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.draralio.shopping.R;
import com.draralio.shopping.activity.user.WebActivity;
import com.draralio.shopping.api.ApiClient;
import com.draralio.shopping.type.HomeAdvert;
import com.draralio.shopping.utils.AppUtils;

public class HomeAdvertController {
	Activity activity;
	/**
	 * Taken from the ApiClient once in the constructor and shared by all adverts built here.
	 */
	private ImageLoader imageLoader;
	
	public HomeAdvertController(Activity hosted,ApiClient client){
		this.activity = hosted;
		this.imageLoader = client.getImageLoader();
	}
	
	private void bindAdvert(NetworkImageView imageview, HomeAdvert advert){
		imageview.setDefaultImageResId(R.drawable.default_advert);		
		if(!TextUtils.isEmpty(advert.getAdUrl())){
			imageview.setImageUrl(advert.getAdUrl(), imageLoader);
		}		
		// AdvertClickListener reads the advert back from this tag, so the tag must be set before
		// any tap.
		imageview.setTag(advert);
		imageview.setOnClickListener(new AdvertClickListener(this));		
	}
	
	void sendAdvertStat(String name){
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.stat.selected.advert");
		intent.putExtra("category", "");
		intent.putExtra("statItemName", name);
		activity.sendBroadcast(intent);
	}

	/**
	 * Passes the title and URL under the findTitle and webUrl keys in the bundle.
	 */
	void openWebPage(String title,String url){
		Intent intent = new Intent(activity, WebActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("findTitle", title);
		bundle.putString("webUrl", url);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	public View createAdvertView(HomeAdvert advert){		
		AdvertHolder holder = new AdvertHolder(this);		
		View advertView = activity.getLayoutInflater().inflate(R.layout.home_advert, null);
		holder.image  =(NetworkImageView)advertView.findViewById(R.id.advertImg);
		int screenWidth = AppUtils.getScreenWidth(activity);
		// The height comes from AppUtils.scaleByRatio with the screen width, 1 and 4.
		int imageHeight = AppUtils.scaleByRatio(screenWidth, 1, 4);		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,imageHeight);
		holder.image.setLayoutParams(params);
		bindAdvert(holder.image,advert);
		holder.image.setOnClickListener(new AdvertClickListener(this));		
		return advertView;		
	}
}
