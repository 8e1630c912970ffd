package com.draralio.shopping.activity.shop;

import android.content.Intent;
import android.view.View;

class ShopListLeftClickListener implements View.OnClickListener {
	final ShopListView activity;
	final View.OnClickListener listener;

	ShopListLeftClickListener(ShopListView activity, View.OnClickListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/**
	 * A supplied listener replaces the default. With none, the hosting MainActivity sends a
	 * broadcast with action "com.draralio.shopping.shop.cancel".
	 */
	public void onClick(View view) {
		if (listener != null) {
			listener.onClick(view);
		} else {
			 Intent it = new Intent();
	            it.setAction("com.draralio.shopping.shop.cancel");
	            activity.activity.sendBroadcast(it);
		}
	}
}
