/*
 * Robolectric tests for MainActivity that inspect its WebView, splash fragment, toasts, cookies
 * and preferences through shadows, with static helpers that Launcher also imports. Time moves only
 * when idle advances the main looper's clock, so each test decides when the splash delay runs out,
 * and page progress is faked by calling onProgressChanged directly. The splash should leave only
 * once the delay has passed and progress has reached 100, in either order.
 */
package com.ralnolia.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ralnolia.free.util.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String PAGE = "http://videochat.example/room";

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static WebView webView(MainActivity activity) {
		return activity.findViewById(R.id.webView);
	}

	static boolean splashShown(MainActivity activity) {
		Fragment splash = activity.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_SPLASH");
		return splash != null && splash.isAdded();
	}

	static void idle(long millis) {
		// Advances the main looper's clock by the span and runs tasks due by then; idle(0) runs
		// only tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void opensTheSiteUnderTheSplashUntilTheDelayHasPassedAndThePageHasLoaded() {
		MainActivity loadedEarly = start();
		WebView webView = webView(loadedEarly);
		assertEquals(AppConfig.webViewUrl, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		// Progress hit 100 first, so with a 3000 ms delay the splash must still show at 2900 ms
		// and be gone at 3000.
		idle(AppConfig.splashDelayMillis - 100);
		assertTrue(splashShown(loadedEarly));
		idle(100);
		assertFalse(splashShown(loadedEarly));

		MainActivity loadedLate = start();
		webView = webView(loadedLate);
		// Here progress is 50 when the delay ends, so the splash stays; reaching 100 later must
		// remove it with no further wait.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
		idle(AppConfig.splashDelayMillis);
		assertTrue(splashShown(loadedLate));
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		idle(0);
		assertFalse(splashShown(loadedLate));
	}

	@Test
	public void splashStaysGoneAcrossRotationAndAfterTheStateIsSaved() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The delay passes before recreate, so the recreated activity must not bring the splash
		// back, even before its page reports progress.
		idle(AppConfig.splashDelayMillis);
		MainActivity activity = controller.recreate().get();
		assertFalse(splashShown(activity));
		WebView webView = webView(activity);
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);

		// The test passes only if idling past the delay after the state is saved throws nothing; a
		// framework fragment commit after onSaveInstanceState would throw IllegalStateException.
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().saveInstanceState(new Bundle());
		idle(AppConfig.splashDelayMillis);
	}

	@Test
	public void backGoesBackInTheWebViewThenToTheActivity() {
		MainActivity activity = start();
		WebView webView = webView(activity);
		shadowOf(webView).pushEntryToHistory(AppConfig.webViewUrl);
		shadowOf(webView).pushEntryToHistory(PAGE);
		// Two history entries let the first back go back in the WebView and keep the activity
		// open.
		activity.onBackPressed();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		// The second back must finish the activity without another goBack, so the count stays at
		// 1.
		activity.onBackPressed();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertTrue(activity.isFinishing());
		// Robolectric's back finishes at once; a device's back would pop a back-stack entry first.
		assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void quitsWithoutNetwork() {
		ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// With no active network, start must show the no-network toast and finish the activity.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity activity = start();
		assertEquals(activity.getString(R.string.error_no_network_connection), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keepsTheSiteCookieAcrossStarts() {
		MainActivity first = start();
		WebView webView = webView(first);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageFinished(webView, "http://other.example/");
		String key = first.getString(R.string.KEY_COOKIE);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(first).contains(key));

		// Robolectric's cookie manager keeps the empty cookie that a first start restores; a WebView drops it.
		CookieManager.getInstance().removeAllCookies(null);
		// Finishing PAGE must copy the site's cookie into preferences, and a later start with no
		// cookies must restore it for the site URL.
		CookieManager.getInstance().setCookie(PAGE, "session=42");
		client.onPageFinished(webView, PAGE);
		assertEquals("session=42", PreferenceManager.getDefaultSharedPreferences(first).getString(key, null));

		CookieManager.getInstance().removeAllCookies(null);
		start();
		assertEquals("session=42", CookieManager.getInstance().getCookie(AppConfig.webViewUrl));
	}

	@Test
	public void linksLoadInTheSameWebView() {
		WebView webView = webView(start());
		// True means the client handled the URL itself, and the last loaded URL shows it went into
		// this same WebView.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PAGE));
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void grantsCameraAndMicrophoneToTheSiteAlone() {
		WebChromeClient client = shadowOf(webView(start())).getWebChromeClient();
		// The mixed-case origin expects a case-insensitive host match; another host or a null
		// origin must be denied with nothing granted.
		Request own = new Request("https://VideoChat.Example/room");
		client.onPermissionRequest(own);
		assertArrayEquals(own.getResources(), own.granted);
		assertFalse(own.denied);
		for (String origin : new String[] { "https://other.example/", null }) {
			Request other = new Request(origin);
			client.onPermissionRequest(other);
			assertNull(other.granted);
			assertTrue(other.denied);
		}
	}

	@Test
	public void splashRunsTheGifWhileResumed() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ImageView view = controller.get().findViewById(R.id.givSplash);
		GifDrawable gif = (GifDrawable) view.getDrawable();
		// The GIF must run while resumed, stop on pause, and have its bitmap recycled once the
		// activity is destroyed.
		assertTrue(gif.isRunning());
		controller.pause();
		assertFalse(gif.isRunning());
		controller.stop().destroy();
		assertTrue(gif.getBitmap().isRecycled());
	}

	@Test
	public void startsAndStopsWithoutTheSplashImage() {
		// The whole lifecycle must run without throwing even when the splash image cannot be
		// loaded.
		Robolectric.buildActivity(NoAssets.class).setup().pause().stop().destroy();
	}

	public static class NoAssets extends MainActivity {
		public AssetManager getAssets() {
			return null;
		}
	}

	/**
	 * Records what the client does: grant keeps the array, deny sets the flag, and video and audio
	 * capture are always requested.
	 */
	static class Request extends PermissionRequest {
		final Uri origin;
		String[] granted;
		boolean denied;

		Request(String origin) {
			this.origin = origin == null ? null : Uri.parse(origin);
		}

		public Uri getOrigin() {
			return origin;
		}

		public String[] getResources() {
			return new String[] { RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE };
		}

		public void grant(String[] resources) {
			granted = resources;
		}

		public void deny() {
			denied = true;
		}
	}
}
