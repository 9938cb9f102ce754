/*
 * Builds and configures the app's WebView, loads AppConfig.webViewUrl and restores a cookie saved
 * by CookieWebViewClient. Its package-private fields are shared with the two client classes:
 * ProgressChromeClient sets loading and calls listener, and CookieWebViewClient reads
 * cookieManager and activity. Before Lollipop, cookies go through CookieSyncManager. It is created
 * before the cookie manager is used and synced after the restored cookie is set. Its syncing is
 * also stopped and resumed along with the fragment.
 */
package com.ralnolia.free.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralnolia.free.R;
import com.ralnolia.free.util.AppConfig;
import com.ralnolia.free.util.PrefsStore;

public class WebViewFragment extends Fragment {

	FragmentActivity activity;
	WebView webView;
	CookieManager cookieManager;
	boolean loading;
	/**
	 * Must be set through setListener before a page finishes loading, because ProgressChromeClient
	 * calls it without a null check.
	 */
	LoadListener listener;

	public static WebViewFragment newInstance(Bundle args) {
		WebViewFragment fragment = new WebViewFragment();
		if (args != null)
			fragment.setArguments(args);
		return fragment;
	}

	public void setListener(LoadListener listener) {
		this.listener = listener;
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * Returns true when it navigated back in page history, so the activity's back press is
	 * consumed; false lets the default back handling run.
	 */
	public boolean goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_webview, container, false);
		webView = view.findViewById(R.id.webView);

		// prepare cookie manager
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// Before Lollipop, the sync manager has to exist before CookieManager is used, and
			// expired cookies are dropped at startup.
			CookieSyncManager.createInstance(activity);
			CookieManager.getInstance().removeExpiredCookie();
		}

		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			CookieSyncManager.getInstance().startSync();

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new CookieWebViewClient(this));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		webView.loadUrl(AppConfig.webViewUrl);

		// The default applies when nothing has been stored under KEY_COOKIE yet.
		String cookie = PrefsStore.get(getString(R.string.KEY_COOKIE),
				"", activity);

		cookieManager.setCookie(AppConfig.webViewUrl, cookie);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			CookieSyncManager.getInstance().sync();

		return view;
	}

	@Override
	public void onPause() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			CookieSyncManager.getInstance().stopSync();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			CookieSyncManager.getInstance().sync();
	}
}
