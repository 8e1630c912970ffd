/*
 * Volley's ImageLoader reads and writes bitmaps here by URL. Once the summed entry sizes pass the
 * limit, the least recently used entries are evicted.
 */
package com.draralio.shopping.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * LRU cache for bitmaps based on the calculated data size in memory.
 *
 */
public class BitmapLruCache implements ImageCache {

	private LruCache<String, Bitmap> cache;

	public BitmapLruCache() {
		// The default limit is 8 MiB, that is 8,388,608 bytes.
		this(8 * 1024 * 1024);
	}

	public BitmapLruCache(int maxBytes) {
		super();
		this.cache = new LruCache<String, Bitmap>(maxBytes) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// getByteCount exists from API 12 on. Older versions multiply instead, so 100 rows
				// of 400 bytes count as 40,000.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
					return bitmap.getByteCount();
				} else {
					return bitmap.getRowBytes() * bitmap.getHeight();
				}
			}
		};
	}

	@Override
	public Bitmap getBitmap(String url) {
		return this.cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		this.cache.put(url, bitmap);
	}
}
