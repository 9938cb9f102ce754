/*
 * Shows an animated GIF splash loaded from the app's assets at AppConfig.splashImagePath. The
 * animation is stopped in onPause and restarted in onResume, and the drawable is released in
 * onDestroy. If loading fails, the error is logged and the view is left without an image.
 */
package com.ralnolia.free.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnolia.free.R;
import com.ralnolia.free.util.AppConfig;
import com.ralnolia.free.util.Logger;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashFragment extends Fragment {

	FragmentActivity activity;
	GifImageView gifView;
	GifDrawable gifDrawable;

	public static SplashFragment newInstance(Bundle args) {
		SplashFragment fragment = new SplashFragment();
		if (args != null)
			fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException unless the host activity is a FragmentActivity.
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout_splash, container, false);
		gifView = view.findViewById(R.id.givSplash);

		try {
			gifDrawable = new GifDrawable(activity.getAssets(), AppConfig.splashImagePath);
		} catch (Exception e) {
			Logger.log("Cannot load splash screen image", e);
		}

		gifView.setImageDrawable(gifDrawable);
		return view;
	}

	@Override
	public void onDestroy() {
		// The view's reference is cleared before recycle so it no longer holds the freed GIF.
		gifView.setImageDrawable(null);
		if (gifDrawable != null)
			gifDrawable.recycle();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (gifDrawable != null)
			gifDrawable.stop();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (gifDrawable != null)
			gifDrawable.start();
	}
}
