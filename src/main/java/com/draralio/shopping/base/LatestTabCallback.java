package com.draralio.shopping.base;

class LatestTabCallback implements Reloadable {
	final CircleHomeFragment circleHome;

	LatestTabCallback(CircleHomeFragment circleHome) {
		this.circleHome = circleHome;
	}

	/**
	 * Unlocks the scroll view that CircleScrollListener locked.
	 */
	@Override
	public void reload() {
		circleHome.scrollView.setTouchState(0);
	}
}
