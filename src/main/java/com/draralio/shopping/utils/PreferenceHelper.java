/*
 * Wraps one private SharedPreferences file for string and boolean values. Reads return the empty
 * string or false when a key is absent.
 */
package com.draralio.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	Context context;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	public PreferenceHelper(Context ctx, String preferencesFile) {
		context = ctx;
		preferences = context.getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}
	
	public void putString(String key, String value) {
		// Each write takes a fresh editor and commits synchronously, so the value is stored by the
		// time putString returns.
		editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

}
