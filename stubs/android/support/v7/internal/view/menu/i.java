// Stand-in for the support library's MenuBuilder (i): the platform's own MenuBuilder does the work.
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class i extends MenuBuilder {

	public i(Context context) {
		super(context);
	}

	public i a(int defaultShowAsAction) {
		setDefaultShowAsAction(defaultShowAsAction);
		return this;
	}

	public void a(final j callback) {
		setCallback(new Callback() {
			public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
				return callback.onMenuItemSelected(i.this, item);
			}

			public void onMenuModeChange(MenuBuilder menu) {
				callback.onMenuModeChange(i.this);
			}
		});
	}

	public void g() {
		stopDispatchingItemsChanged();
	}

	public void h() {
		startDispatchingItemsChanged();
	}
}
