/*
 * Click handler that returns from the circle message list to MainActivity.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.MainActivity;

class BackToMainClickListener implements View.OnClickListener {

	final CircleMessageListActivity activity;

	BackToMainClickListener(CircleMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		// CLEAR_TOP finishes any activities stacked above an existing MainActivity instead of
		// pushing another copy of it on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		
	}

}
