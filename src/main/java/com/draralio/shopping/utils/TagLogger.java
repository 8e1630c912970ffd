/*
 * Logs warnings under the given class's fully qualified name as tag.
 */
package com.draralio.shopping.utils;

import android.util.Log;

public class TagLogger {
	private final String tag;
	public TagLogger(Class<?> clazz) {
		this.tag = clazz.getName();
	}
	
	public void warn(Object msg) {
		Log.w(tag, msg.toString());
	}
}
