package com.draralio.shopping.base;

import android.view.View;

import com.android.volley.Response;
import com.draralio.shopping.type.ReadInfo;

class UnReadCountListener implements Response.Listener {
	final CircleHomeFragment circleHome;

	UnReadCountListener(CircleHomeFragment circleHome) {
		this.circleHome = circleHome;
	}

	public void handleUnReadCount(ReadInfo response) {
		if ("0000".equals(response.getErrorCode())) {
			// count arrives as a string, so a non-numeric value throws NumberFormatException. The
			// dot shows only above zero; a failure code hides it.
			int count = Integer.parseInt(response.getResult().getCount());
			if (count > 0)
				circleHome.unreadDot.setVisibility(View.VISIBLE);
			else
				circleHome.unreadDot.setVisibility(View.GONE);
		} else {
			circleHome.unreadDot.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResponse(Object response) {
		handleUnReadCount((ReadInfo) response);
	}
}
