package com.draralio.shopping.base;

import com.draralio.widget.ScrollListener;

class CircleScrollListener implements ScrollListener {
	final CircleHomeFragment circleHome;

	CircleScrollListener(CircleHomeFragment circleHome) {
		this.circleHome = circleHome;
	}

	@Override
	public void onScrollChanged() {
		int[] topIndicatorLocation = new int[2];
		circleHome.topIndicator.getLocationOnScreen(topIndicatorLocation);//tab tag 距离y
		int tabY = topIndicatorLocation[1];

		int[] bottomIndicatorLocation = new int[2];
		circleHome.bottomIndicator.getLocationOnScreen(bottomIndicatorLocation);
		int bottomY = bottomIndicatorLocation[1];

		// Once the top indicator comes within the bar's height plus its own, the scroll view locks
		// (state 1). The tab callbacks set it back to 0.
		if (tabY <= circleHome.navigationBar.getHeight()+circleHome.topIndicator.getHeight()) {
			circleHome.scrollView.setTouchState(1);//固定scroll位置 不滚动
		}
	}
}
