/*
 * Callback the web fragment's progress client fires when a page reaches full progress.
 */
package com.ralnolia.free.ui;

public interface LoadListener {
	 void onLoadComplete();
}
