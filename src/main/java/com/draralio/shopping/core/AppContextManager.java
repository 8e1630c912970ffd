/*
 * One shared instance, made when the class loads. Its init stores a Context. Nothing is held until
 * init has been called, and a second call replaces the stored Context.
 */
package com.draralio.shopping.core;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public class AppContextManager {

	private static final AppContextManager instance = new AppContextManager();

	private Context context;

	public static AppContextManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}
}
