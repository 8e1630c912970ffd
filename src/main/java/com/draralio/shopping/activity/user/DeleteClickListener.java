package com.draralio.shopping.activity.user;

import android.view.View;

import com.draralio.shopping.state.AppState;
import com.draralio.shopping.utils.AppUtils;

class DeleteClickListener implements View.OnClickListener {
	final MyCollectActivity activity;

	DeleteClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is sent without a selection. All checked ids go out in one request with the
		// user number.
		if(activity.countChecked() > 0) {
			activity.cancelCollect(activity.getCheckedIds(), AppState.userNo);
		} else {
			AppUtils.showToast(activity, "请至少选择一个");
		}
	}
}
