/*
 * A Volley response listener that sets a downloaded image as a view's background, after passing it
 * through AppUtils.prepareBitmap.
 */
package com.draralio.shopping.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.Response;

final class BackgroundImageListener implements Response.Listener {

	final ImageView imageView;
	
	BackgroundImageListener(ImageView view) {
		imageView = view;
	}

	public void setBitmapBackground(Bitmap response) {
		Bitmap bitmap = AppUtils.prepareBitmap(response);
		BitmapDrawable d = new BitmapDrawable(bitmap);
		imageView.setBackground(d);
	}

	/**
	 * Called when a response is received.
	 * @param response
	 */
	@Override
	public void onResponse(Object response) {
		// The raw listener type delivers an Object, which must be a Bitmap or this cast throws
		// ClassCastException.
		setBitmapBackground((Bitmap) response);
	}

}
