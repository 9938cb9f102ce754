/*
 * Keeps all link navigation inside the fragment's WebView. After each page finishes, it copies the
 * cookie string for that URL into the app preferences under KEY_COOKIE, where WebViewFragment
 * reads it back at startup.
 */
package com.ralnolia.free.ui;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnolia.free.R;
import com.ralnolia.free.util.PrefsStore;

class CookieWebViewClient extends WebViewClient {

	final WebViewFragment fragment;

	CookieWebViewClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		String cookieStr = fragment.cookieManager.getCookie(url);
		if (cookieStr != null) {
			CookieManager.getInstance().setCookie(url, cookieStr);
			PrefsStore.put(fragment.getString(R.string.KEY_COOKIE), cookieStr, fragment.activity);
		}
	}
}
