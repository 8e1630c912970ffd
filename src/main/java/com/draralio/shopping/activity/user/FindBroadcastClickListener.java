/*
 * Sends the "com.draralio.shopping.find" broadcast and then finishes MyCollectActivity. Whatever
 * receiver is registered for that action handles it after this screen closes.
 */
package com.draralio.shopping.activity.user;

import android.content.Intent;
import android.view.View;

class FindBroadcastClickListener implements View.OnClickListener {
	final MyCollectActivity activity;

	FindBroadcastClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.find");
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
