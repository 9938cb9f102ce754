/*
 * Saves and reads strings by key in the context's default shared preferences; put uses apply,
 * which updates memory at once and disk later, and get returns the default for an absent key.
 */
package com.ralnolia.free.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsStore {

	public static void put(String key, String value, Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}

	public static String get(String key, String defaultValue, Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}
}
