/*
 * Edit tap on SingleGroupActivity: it starts LoginActivity when no login is held, and otherwise
 * starts EditTopicActivity.
 */
package com.draralio.shopping.activity.circle;

import android.content.Intent;
import android.view.View;

import com.draralio.shopping.activity.login.LoginActivity;
import com.draralio.shopping.app.MiaiApplication;

/**
 * The group page's edit button: posts a new topic in this group ("groupId"), after a login.
 */
class SingleGroupEditClickListener implements View.OnClickListener {

	final SingleGroupActivity activity;

	SingleGroupEditClickListener(SingleGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The login branch does not carry on to the editor; the user must tap again afterwards.
		if (((MiaiApplication) activity.getApplication()).getLoginInfo() == null) {
			intent = new Intent(activity, LoginActivity.class);
		} else {
			intent = new Intent(activity, EditTopicActivity.class);
			// The group's id rides along as "groupId", so the new topic is made for this group.
			intent.putExtra("groupId", activity.groupInfo.getId());
		}
		activity.startActivity(intent);
	}
}
