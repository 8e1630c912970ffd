package com.draralio.shopping.base;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.activity.MainActivity;

/**
 * Network failure hides the all-groups button, grid, pager and top indicator. Only a later
 * successful group response shows them again.
 */
class GroupListErrorListener implements Response.ErrorListener {
	final CircleHomeFragment circleHome;

	GroupListErrorListener(CircleHomeFragment circleHome) {
		this.circleHome = circleHome;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		((MainActivity) circleHome.getActivity()).dismissLoading();
		Toast.makeText(circleHome.activity, "加载数据失败", Toast.LENGTH_SHORT).show();
		circleHome.allGroupButton.setVisibility(View.GONE);
		circleHome.groupGrid.setVisibility(View.GONE);
		circleHome.pager.setVisibility(View.GONE);
		circleHome.topIndicator.setVisibility(View.GONE);
	}
}
