package com.ralnolia.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.webkit.WebView;

import com.ralnolia.free.util.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric and prints what its screen holds, before and after the splash delay. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.splashDelayMillis));
		print(activity);
	}

	private static void print(MainActivity activity) {
		WebView webView = activity.findViewById(R.id.webView);
		Fragment splash = activity.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_SPLASH");
		System.out.println("web view loaded " + shadowOf(webView).getLastLoadedUrl()
				+ "; splash shown: " + (splash != null && splash.isAdded()));
	}
}
