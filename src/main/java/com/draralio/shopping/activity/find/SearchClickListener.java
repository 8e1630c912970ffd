/*
 * Turns a tap on the find screen's search bar into a broadcast of the search action, sent through
 * the fragment's activity.
 */
package com.draralio.shopping.activity.find;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final FindFragment fragment;

	SearchClickListener(FindFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.draralio.shopping.search");
		this.fragment.getActivity().sendBroadcast(intent);
	}
}
