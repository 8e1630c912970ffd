/*
 * A Volley error listener that shows the default_image drawable in the given ImageView for any
 * failed load.
 */
package com.draralio.shopping.utils;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draralio.shopping.R;

final class ImageErrorListener implements Response.ErrorListener {
	final ImageView imageView;
	
	
	ImageErrorListener(ImageView img) {
		this.imageView = img;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		this.imageView.setImageResource(R.drawable.default_image);
	}
}
