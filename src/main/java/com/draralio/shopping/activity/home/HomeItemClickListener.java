/*
 * Handles a tap on a home section image whose HomeItem is stored in the view tag. Image type "0"
 * opens DetailActivity with the item id, and "1" broadcasts the shop action with the goto type as
 * the category. Both send a product stat with the type name and item id, and other types do
 * nothing.
 */
package com.draralio.shopping.activity.home;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.HomeItem;

public class HomeItemClickListener implements View.OnClickListener{
	final HomeSectionController controller;
	
	public HomeItemClickListener(HomeSectionController controller){
		this.controller = controller;
	}
	
	@Override
	public void onClick(View v) {
		// The tag is set by HomeSectionController.bindHomeItem.
		HomeItem goods = (HomeItem)v.getTag();
		if(goods.getImageType().equals("0")){
			// go to item detail activity
			Intent intent = new Intent(controller.activity, DetailActivity.class);
			intent.putExtra("id", goods.getItemId());
			controller.sendProductStat(goods.getTypeName(),goods.getItemId());
			controller.activity.startActivity(intent);
		}else if(goods.getImageType().equals("1")){
			// go to item category 
			Intent intent = new Intent();
			intent.setAction("com.draralio.shopping.shop");
			intent.putExtra("cat", goods.getGotoType());
			intent.putExtra("category_name", goods.getTypeName());
			controller.sendProductStat(goods.getTypeName(),goods.getItemId());
			controller.activity.sendBroadcast(intent);
		}
	}
}
