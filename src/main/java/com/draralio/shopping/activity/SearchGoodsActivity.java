package com.draralio.shopping.activity;

import android.os.Bundle;

import com.draralio.shopping.app.BaseActvityWithLoadDailog;

import roboguice.inject.ContentView;

@ContentView(2130903147)
public class SearchGoodsActivity extends BaseActvityWithLoadDailog {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupNavigationBar(2131492919);
		
	}
	
}
