/*
 * Feeds page load progress into the fragment's loading flag and grants web permission requests
 * only to pages served from the configured app host.
 */
package com.ralnolia.free.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralnolia.free.util.AppConfig;

class ProgressChromeClient extends WebChromeClient {

	final WebViewFragment fragment;

	ProgressChromeClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	@Override
	public void onPermissionRequest(PermissionRequest request) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (isAppOrigin(request.getOrigin()))
				request.grant(request.getResources());
			else
				request.deny();
		} else
			super.onPermissionRequest(request);
	}

	private static boolean isAppOrigin(Uri origin) {
		if (origin == null || AppConfig.webViewUrl == null)
			return false;
		String appHost = Uri.parse(AppConfig.webViewUrl).getHost();
		return appHost != null && appHost.equalsIgnoreCase(origin.getHost());
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Each time progress reaches 100, the listener is told the load is complete.
		fragment.loading = newProgress < 100;
		if (!fragment.loading)
			fragment.listener.onLoadComplete();
	}
}
