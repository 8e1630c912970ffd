package com.draralio.shopping.base;

class HotTabCallback implements Reloadable {
	final CircleHomeFragment circleHome;

	HotTabCallback(CircleHomeFragment circleHome) {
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
