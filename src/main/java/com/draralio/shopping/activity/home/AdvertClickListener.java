/*
 * Handles a tap on a home advert whose HomeAdvert is stored in the view's tag. Link type "1" opens
 * DetailActivity, "2" broadcasts the shop action with the category id and ad name, and "3" opens
 * the link URL in WebActivity. Each branch sends the advert stat first, and other types do
 * nothing.
 */
package com.draralio.shopping.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.HomeAdvert;

public class AdvertClickListener implements View.OnClickListener{
	final HomeAdvertController controller;
	
	public AdvertClickListener(HomeAdvertController controller){
		this.controller = controller;
	}
	
	@Override
	public void onClick(View v) {
		// Depends on HomeAdvertController.bindAdvert having set this tag; the cast fails on any
		// other tag.
		HomeAdvert goods = (HomeAdvert)v.getTag();
		Log.e("goods.getLinkType()==", goods.getLinkType());
		Log.e("goods.getLinkUrl()==", goods.getLinkUrl());
		if(goods.getLinkType().equals("1")){
			// go to item detail activity
			controller.sendAdvertStat(goods.getAdName());
			Intent intent = new Intent(controller.activity, DetailActivity.class);
			intent.putExtra("id", goods.getLinkItemId());
			controller.activity.startActivity(intent);
		}else if(goods.getLinkType().equals("2")){
			// go to item category 
			controller.sendAdvertStat(goods.getAdName());
			Intent intent = new Intent();
			intent.setAction("com.draralio.shopping.shop");
			intent.putExtra("cat", goods.getLinkTypeId());
			intent.putExtra("category_name", goods.getAdName());
			controller.activity.sendBroadcast(intent);
		}else if(goods.getLinkType().equals("3")){
			// open url
			controller.sendAdvertStat(goods.getAdName());
			controller.openWebPage(goods.getAdName(), goods.getLinkUrl());
		}
	}
}
