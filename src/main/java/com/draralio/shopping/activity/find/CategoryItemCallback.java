/*
 * Tab-selection callback for the find screen: it reaches the fragment through the response
 * listener that created it, loads the chosen tab's goods and reapplies the pull settings.
 */
package com.draralio.shopping.activity.find;

import com.draralio.shopping.activity.findtab.OnTabSelectedListener;

class CategoryItemCallback implements OnTabSelectedListener {
	final FindResponseListener responseListener;

	CategoryItemCallback(FindResponseListener paramFindResponseListener) {
		this.responseListener = paramFindResponseListener;
	}

	@Override
	public void onTabSelected(int paramInt, String paramString) {
		this.responseListener.fragment.loadCategory(paramInt);
		this.responseListener.fragment.updatePullMode();
	}
}
