package com.ralnolia.free;

import static com.ralnolia.free.MainActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import com.ralnolia.free.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric and prints what its screen holds, before and after the splash delay. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		MainActivity activity = MainActivityTest.start();
		print(activity);
		// Runs the main looper through the splash delay before printing again.
		idle(AppConfig.splashDelayMillis);
		print(activity);
	}

	private static void print(MainActivity activity) {
		System.out.println("web view loaded " + shadowOf(webView(activity)).getLastLoadedUrl()
				+ "; splash shown: " + splashShown(activity));
	}
}
