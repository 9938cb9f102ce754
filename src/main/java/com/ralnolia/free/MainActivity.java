/*
 * Hosts a web view fragment with a splash fragment stacked over it in the same container. The
 * splash is removed only after a fixed delay has elapsed and the page has finished loading.
 * Whichever of the two happens second triggers removal: onLoadComplete checks splashDelayPassed,
 * and SplashDismissRunnable checks the fragment's loading flag.
 */
package com.ralnolia.free;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ralnolia.free.ui.SplashFragment;
import com.ralnolia.free.ui.WebViewFragment;
import com.ralnolia.free.ui.LoadListener;
import com.ralnolia.free.util.AppConfig;
import com.ralnolia.free.util.NetworkUtils;

public class MainActivity extends AppCompatActivity implements LoadListener {

	Handler handler;
	/**
	 * Set by SplashDismissRunnable once AppConfig.splashDelayMillis has passed.
	 */
	boolean splashDelayPassed;

	@Override
	public void onLoadComplete() {
		if (splashDelayPassed)
			removeSplash();
	}

	public void removeSplash() {
		Fragment fragment = getFragmentManager().findFragmentByTag("TAG_FRAGMENT_SPLASH");
		if (fragment != null) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.remove(fragment);
			// Allows removal after the activity state was saved, since removal can be triggered
			// from a delayed handler or a page callback.
			transaction.commitAllowingStateLoss();
		}
	}

	public void onBackPressed() {
		WebViewFragment fragment = (WebViewFragment) getFragmentManager().findFragmentByTag("TAG_FRAGMENT_WEB_VIEW");
		if (fragment == null || !fragment.goBack())
			super.onBackPressed();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);

		handler = new Handler();

		// On recreation the framework restores the fragments but not the listener field, so the
		// listener is attached again; the delay is posted again in both cases.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			WebViewFragment webViewFragment = WebViewFragment.newInstance(null);
			webViewFragment.setListener(this);
			transaction.replace(R.id.contentPlaceholder, webViewFragment, "TAG_FRAGMENT_WEB_VIEW");
			transaction.add(R.id.contentPlaceholder, SplashFragment.newInstance(null), "TAG_FRAGMENT_SPLASH");
			transaction.disallowAddToBackStack();
			transaction.commit();
		} else
			((WebViewFragment) getFragmentManager().findFragmentByTag("TAG_FRAGMENT_WEB_VIEW")).setListener(this);

		handler.postDelayed(new SplashDismissRunnable(this), AppConfig.splashDelayMillis);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.checkNetwork && !NetworkUtils.isConnected(this)) {
			Toast.makeText(this, getString(R.string.error_no_network_connection), Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
