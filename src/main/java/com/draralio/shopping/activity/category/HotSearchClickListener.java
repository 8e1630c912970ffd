/*
 * Handles a tap on a hot-search row by its link type. Type "1" opens DetailActivity with the item
 * id, and type "2" broadcasts the shop action with the category id and name. Both send the
 * hot-search stat first, and any other or empty link type does nothing.
 */
package com.draralio.shopping.activity.category;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.draralio.shopping.activity.detail.DetailActivity;
import com.draralio.shopping.type.SearchItem;

class HotSearchClickListener implements View.OnClickListener { 
	
	final HotSearchAdapter adapter;
	final SearchItem item;	
	
	
	HotSearchClickListener(
			HotSearchAdapter adapter,
			SearchItem item){
		this.adapter = adapter;
		this.item = item;		
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty guards the equals calls below against a null link type.
		if(!TextUtils.isEmpty(item.getLinkType())){
			if(item.getLinkType().equals("1")){
				// go to item detail activity
				Intent intent = new Intent(adapter.context, DetailActivity.class);
				intent.putExtra("id", item.getItemId());
				adapter.sendHotSearchStat(item.getName());
				adapter.context.startActivity(intent);
			}else if(item.getLinkType().equals("2")){
				// go to item category 
				Intent intent = new Intent();
				intent.setAction("com.draralio.shopping.shop");
				intent.putExtra("cat", item.getLinkTypeId());
				intent.putExtra("category_name", item.getName());
				adapter.sendHotSearchStat(item.getName());
				adapter.context.sendBroadcast(intent);
			}
		}				
	}
}
