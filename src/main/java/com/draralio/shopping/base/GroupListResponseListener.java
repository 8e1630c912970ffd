package com.draralio.shopping.base;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.draralio.shopping.activity.MainActivity;
import com.draralio.shopping.type.GroupInfoList;
import com.draralio.shopping.type.UserGroupInfo;

import java.util.List;

/**
 * Dismisses the loading dialog on either outcome; the host must be a MainActivity. On "0000" it
 * reveals the sections the error listener hides and fills the grid. Otherwise it only shows the
 * message and leaves visibility as it was.
 */
class GroupListResponseListener implements Response.Listener {
	final CircleHomeFragment circleHome;

	GroupListResponseListener(CircleHomeFragment circleHome) {
		this.circleHome = circleHome;
	}

	public void handleGroupList(GroupInfoList response) {
		((MainActivity) circleHome.getActivity()).dismissLoading();
		if (response.getErrorCode().equals(
				"0000")) {
			circleHome.allGroupButton.setVisibility(View.VISIBLE);
			circleHome.groupGrid.setVisibility(View.VISIBLE);
			circleHome.pager.setVisibility(View.VISIBLE);
			circleHome.topIndicator.setVisibility(View.VISIBLE);

			List<UserGroupInfo> groups = response
					.getGroupInfos();
			circleHome.groupAdapter.setGroups(groups);
			circleHome.groupAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(circleHome.activity, response.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleGroupList((GroupInfoList) response);
	}
}
