/*
 * Posted by MainActivity after the splash delay, it records that the delay has passed and removes
 * the splash if the web view is not loading.
 */
package com.ralnolia.free;

import com.ralnolia.free.ui.WebViewFragment;

class SplashDismissRunnable implements Runnable {

	final MainActivity activity;

	SplashDismissRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.splashDelayPassed = true;

		WebViewFragment fragment = (WebViewFragment) activity.getFragmentManager().findFragmentByTag("TAG_FRAGMENT_WEB_VIEW");
		if (fragment != null && !fragment.isLoading())
			activity.removeSplash();
	}
}
