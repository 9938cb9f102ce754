// Stand-in for the support library's MenuBuilder.Callback (j).
package android.support.v7.internal.view.menu;

import android.view.MenuItem;

public interface j {
	boolean onMenuItemSelected(i menu, MenuItem item);

	void onMenuModeChange(i menu);
}
