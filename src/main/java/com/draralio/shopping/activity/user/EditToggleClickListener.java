/*
 * Switches MyCollectActivity between edit and browse mode on each click, based on the right text's
 * current label. It also flips the static CollectAdapter flag so item details are enabled only
 * outside edit mode.
 */
package com.draralio.shopping.activity.user;

import android.view.View;

import com.draralio.shopping.adapter.CollectAdapter;

class EditToggleClickListener implements View.OnClickListener {
	final MyCollectActivity activity;

	EditToggleClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.rightTextView.getText().equals("编辑")) {
			activity.rightTextView.setText("取消");
			activity.showEditMode();
			CollectAdapter.detailEnabled = false;
		} else {
			activity.rightTextView.setText("编辑");
			activity.hideEditMode();
			CollectAdapter.detailEnabled = true;
		}
	}
}
