/*
 * Broadcasts the shop action with the tapped tile's type id and name as the category, then sends
 * the category stat through the adapter. Both broadcasts use the adapter's context.
 */
package com.draralio.shopping.activity.category;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.type.SecondInfo;

class SecondCategoryClickListener implements View.OnClickListener { 
	
	final SecondCategoryAdapter adapter;
	final SecondInfo info;
	
	
	SecondCategoryClickListener(
			SecondCategoryAdapter second,
			SecondInfo inf){
		adapter = second;
		info = inf;		
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.shop");
		intent.putExtra("cat", info.getTypeId());
		intent.putExtra("category_name", info.getTypeName());
		adapter.context.sendBroadcast(intent);
		adapter.sendFindCategoryStat(info.getTypeName());
	}
}
