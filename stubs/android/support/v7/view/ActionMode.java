// Stand-in for the support library's ActionMode and its callback, as far as ActionModeImpl uses them.
package android.support.v7.view;

import android.view.Menu;
import android.view.MenuItem;

public abstract class ActionMode {

	/**
	 * Empty, so the hint is not kept, unlike the library's ActionMode.
	 */
	public void setTitleOptionalHint(boolean titleOptional) {
	}

	public interface Callback {
		boolean onCreateActionMode(ActionMode mode, Menu menu);

		boolean onPrepareActionMode(ActionMode mode, Menu menu);

		boolean onActionItemClicked(ActionMode mode, MenuItem item);

		void onDestroyActionMode(ActionMode mode);
	}
}
