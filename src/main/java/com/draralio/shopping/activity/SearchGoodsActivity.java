/*
 * Screen that only inflates its layout, which TypeGoodsActivity also uses, and sets up the
 * navigation bar; it loads no content of its own.
 */
package com.draralio.shopping.activity;

import android.os.Bundle;

import com.draralio.shopping.R;
import com.draralio.shopping.app.BaseActvityWithLoadDailog;

import roboguice.inject.ContentView;

@ContentView(R.layout.type_goods_show_layout)
public class SearchGoodsActivity extends BaseActvityWithLoadDailog {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupNavigationBar(R.id.navigation_bar_ex);
		
	}
	
}
