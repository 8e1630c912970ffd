/*
 * Handles the reply to a nickname change. On "0000" it stores activity.originalName in the cached
 * login info and saves it again as JSON under "loginInfo". It then returns the name with result
 * code 101 and finishes.
 */
package com.draralio.shopping.activity.user;

import android.content.Intent;

import com.android.volley.Response;
import com.draralio.shopping.type.ErrorInfo;
import com.draralio.shopping.utils.AppUtils;

class ModifyNameListener implements Response.Listener {

	final ModifyNameActivity activity;
	ModifyNameListener(ModifyNameActivity activity) {
		this.activity = activity;
	}

	public void handleResult(ErrorInfo result) {
		activity.dismissLoading();
		if(result.getErrorCode().equals("0000")) {
			activity.loginInfo.getResult().setNickName(activity.originalName);
			activity.cache.putString("loginInfo", activity.gson.toJson(activity.loginInfo));

			Intent intent = new Intent();
			intent.putExtra("name", activity.originalName);
			activity.setResult(101, intent);
			activity.finish();
		}

		// There is no else, so this toast also runs on success, after finish has been called.
		AppUtils.showToast(activity, result.getMessage());
	}

	@Override
	public void onResponse(Object response) {
		handleResult((ErrorInfo)response);
	}
}
