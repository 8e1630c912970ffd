/*
 * Caches the views of one category row: two image tiles with their texts and containers, plus the
 * spacer shown for non-content rows. SecondCategoryAdapter stores it in the row tag.
 */
package com.draralio.shopping.activity.category;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class SecondCategoryHolder {
		final SecondCategoryAdapter adapter;
	    NetworkImageView leftImage;
		NetworkImageView rightImage;
		LinearLayout rightContainer;
	    LinearLayout leftContainer;
	    TextView rightText;
	    TextView leftText;
	    LinearLayout spacer;
	    
	 	SecondCategoryHolder(SecondCategoryAdapter adapter){
	 		this.adapter = adapter;
	 	}
    }
