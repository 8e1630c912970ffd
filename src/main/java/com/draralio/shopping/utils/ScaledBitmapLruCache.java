/*
 * A bitmap cache that runs each bitmap through AppUtils.prepareBitmap before storing it.
 */
package com.draralio.shopping.utils;

import android.graphics.Bitmap;

final class ScaledBitmapLruCache extends BitmapLruCache {
	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		super.putBitmap(url, AppUtils.prepareBitmap(bitmap));
	}
}
