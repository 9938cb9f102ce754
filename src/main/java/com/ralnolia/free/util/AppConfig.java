/*
 * Fixed settings read elsewhere: start URL, splash image path, splash delay in milliseconds and a
 * network-check flag.
 */
package com.ralnolia.free.util;

public class AppConfig {

	public static final String webViewUrl = "http://videochat.example/";
	public static final String splashImagePath = "splash.gif";
	public static final long splashDelayMillis = 3000;
	public static final boolean checkNetwork = true;
}
