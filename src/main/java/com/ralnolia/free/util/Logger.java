/*
 * Writes a message and its exception to the Android error log under one fixed tag.
 */
package com.ralnolia.free.util;

import android.util.Log;

public class Logger {

	public static void log(String message, Exception e) {
		Log.e("ralnolia", message, e);
	}
}
