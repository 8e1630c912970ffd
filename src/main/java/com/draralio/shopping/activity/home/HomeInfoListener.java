package com.draralio.shopping.activity.home;

import com.android.volley.Response;
import com.draralio.shopping.type.HomeListInfo;
import com.draralio.shopping.utils.AppUtils;

class HomeInfoListener implements Response.Listener<HomeListInfo> {

	final HomeFragment owner;

	HomeInfoListener(HomeFragment owner) {
		this.owner = owner;
	}

	/**
	 * Always hides the loading indicator first. "0000" means success; any other code shows the
	 * server message. Exceptions thrown while rendering are printed and shown as a load failure.
	 */
	public void handleResult(HomeListInfo result) {
		try {
			owner.dismissLoading();
			if (result.getErrorCode().equals("0000")) {
				owner.renderHome(result.getResult());
			} else {
				AppUtils.showToast(owner.activity, result.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showToast(owner.activity, "加载数据失败");
		}

	}

	@Override
	public void onResponse(HomeListInfo response) {
		handleResult(response);		
	}

}
