// Stand-in for the support library's ActionMode.Callback (b).
package android.support.v7.c;

import android.view.Menu;
import android.view.MenuItem;

public interface b {
	boolean onCreateActionMode(a mode, Menu menu);

	boolean onPrepareActionMode(a mode, Menu menu);

	boolean onActionItemClicked(a mode, MenuItem item);

	void onDestroyActionMode(a mode);
}
