/*
 * Caches the rank and name views of one hot-search row; HotSearchAdapter stores it in the row's
 * tag.
 */
package com.draralio.shopping.activity.category;

import android.widget.TextView;

class HotSearchHolder {
		final HotSearchAdapter adapter;
	    TextView rankText;
		TextView nameText;
	 	HotSearchHolder(HotSearchAdapter adapter){
	 		this.adapter = adapter;
	 	}
    }
