// Stand-in for the support library's MenuBuilder: the platform's own MenuBuilder does the work.
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {

	public MenuBuilder(Context context) {
		super(context);
	}

	public MenuBuilder setDefaultShowAsAction(int defaultShowAsAction) {
		super.setDefaultShowAsAction(defaultShowAsAction);
		return this;
	}

	public void setCallback(final Callback callback) {
		setCallback(new com.android.internal.view.menu.MenuBuilder.Callback() {
			public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder menu, MenuItem item) {
				return callback.onMenuItemSelected(MenuBuilder.this, item);
			}

			public void onMenuModeChange(com.android.internal.view.menu.MenuBuilder menu) {
				callback.onMenuModeChange(MenuBuilder.this);
			}
		});
	}

	public interface Callback {
		boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

		void onMenuModeChange(MenuBuilder menu);
	}
}
