/*
 * Robolectric tests that drive ActionModeImpl and TabImpl against an ActionBarImpl and check what
 * they leave on its views and fields. JUnit makes a new instance per test, so each test gets its
 * own bar and its own call log, in which the callback records every action-mode event in order.
 */
package android.support.v7.internal.app;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	final Context context = RuntimeEnvironment.getApplication();
	final ActionBarImpl bar = new ActionBarImpl(context);
	final List<String> calls = new ArrayList<>();

	/**
	 * Create and prepare also record the menu's item count; returning add's result makes each of
	 * these methods return true.
	 */
	final ActionMode.Callback callback = new ActionMode.Callback() {
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			return calls.add("create " + menu.size());
		}

		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return calls.add("prepare " + menu.size());
		}

		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			return calls.add("clicked " + item.getItemId());
		}

		public void onDestroyActionMode(ActionMode mode) {
			calls.add("destroy");
		}
	};

	@Test
	public void actionModeShowsOnTheContextBarAndFinishes() {
		ActionModeImpl mode = new ActionModeImpl(bar, context, callback);
		mode.getMenu().add(0, 7, 0, "Item");
		assertTrue(mode.dispatchOnCreate());
		// Only one prepare entry is expected for the two invalidate calls.
		mode.invalidate();
		bar.actionMode = mode;
		bar.switchToActionMode(true);
		mode.invalidate();
		// Id 7 is the item added above.
		assertTrue(((MenuBuilder) mode.getMenu()).performIdentifierAction(7, 0));
		assertEquals(List.of("create 1", "prepare 1", "clicked 7"), calls);

		mode.setTitle(android.R.string.ok);
		mode.setSubtitle(android.R.string.cancel);
		assertEquals(context.getString(android.R.string.ok), bar.contextBar.getTitle());
		assertEquals(context.getString(android.R.string.cancel), bar.contextBar.getSubtitle());
		View custom = new View(context);
		mode.setCustomView(custom);
		assertSame(bar.contextBar, custom.getParent());

		// Finishing a mode that is not the bar's current one must leave bar.actionMode on the
		// first mode.
		new ActionModeImpl(bar, context, callback).finish();
		assertSame(mode, bar.actionMode);
		mode.finish();
		assertEquals("destroy", calls.get(3));
		assertNull(bar.actionMode);
		assertEquals(View.GONE, bar.contextBar.getVisibility());
		assertNull(custom.getParent());
	}

	@Test
	public void finishingWhileTheBarIsHiddenDefersTheDestroy() {
		ActionModeImpl mode = new ActionModeImpl(bar, context, callback);
		bar.actionMode = mode;
		// With the bar hidden by the app, finishing must defer onDestroyActionMode and park the
		// mode and its callback instead.
		bar.hiddenByApp = true;
		mode.finish();
		assertTrue(calls.isEmpty());
		assertSame(mode, bar.deferredDestroyActionMode);
		assertSame(callback, bar.deferredDestroyCallback);
	}

	@Test
	public void tabShowsWhatIsSetOnItAndSelects() {
		TabImpl tab = new TabImpl(bar);
		bar.addTab(tab);
		Drawable icon = new ColorDrawable(0xff00ff00);
		tab.setText("One");
		tab.setIcon(icon);
		tab.setContentDescription("first");
		// Child 0 is the first tab's view, since addTab uses the strip's child count as the tab's
		// position.
		TextView view = (TextView) bar.tabStrip.getChildAt(0);
		assertEquals("One", view.getText().toString());
		assertSame(icon, view.getCompoundDrawables()[0]);
		assertEquals("first", view.getContentDescription());
		tab.setIcon(android.R.drawable.star_on);
		assertNotSame(icon, view.getCompoundDrawables()[0]);

		// A tab that was never added must leave the strip alone, so the first view still reads
		// One.
		new TabImpl(bar).setText("Two");
		assertEquals("One", view.getText().toString());

		List<ActionBar.Tab> selected = new ArrayList<>();
		// TabListener declares only onTabSelected, so List.add serves as the listener.
		tab.setTabListener(selected::add);
		tab.select();
		assertTrue(view.isSelected());
		assertEquals(List.of(tab), selected);
	}
}
