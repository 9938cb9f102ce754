package android.support.v7.internal.a;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.internal.view.menu.i;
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
	final j bar = new j(context);
	final List<String> calls = new ArrayList<>();

	final android.support.v7.c.b callback = new android.support.v7.c.b() {
		public boolean onCreateActionMode(android.support.v7.c.a mode, Menu menu) {
			return calls.add("create " + menu.size());
		}

		public boolean onPrepareActionMode(android.support.v7.c.a mode, Menu menu) {
			return calls.add("prepare " + menu.size());
		}

		public boolean onActionItemClicked(android.support.v7.c.a mode, MenuItem item) {
			return calls.add("clicked " + item.getItemId());
		}

		public void onDestroyActionMode(android.support.v7.c.a mode) {
			calls.add("destroy");
		}
	};

	@Test
	public void actionModeShowsOnTheContextBarAndFinishes() {
		n mode = new n(bar, context, callback);
		mode.b().add(0, 7, 0, "Item");
		assertTrue(mode.e());
		mode.d();
		bar.a_3 = mode;
		bar.d(true);
		mode.d();
		assertTrue(((i) mode.b()).performIdentifierAction(7, 0));
		assertEquals(List.of("create 1", "prepare 1", "clicked 7"), calls);

		mode.a(android.R.string.ok);
		mode.b(android.R.string.cancel);
		assertEquals(context.getString(android.R.string.ok), bar.q.getTitle());
		assertEquals(context.getString(android.R.string.cancel), bar.q.getSubtitle());
		View custom = new View(context);
		mode.a(custom);
		assertSame(bar.q, custom.getParent());

		new n(bar, context, callback).c();
		assertSame(mode, bar.a_3);
		mode.c();
		assertEquals("destroy", calls.get(3));
		assertNull(bar.a_3);
		assertEquals(View.GONE, bar.q.getVisibility());
		assertNull(custom.getParent());
	}

	@Test
	public void finishingWhileTheBarIsHiddenDefersTheDestroy() {
		n mode = new n(bar, context, callback);
		bar.a_3 = mode;
		bar.E = true;
		mode.c();
		assertTrue(calls.isEmpty());
		assertSame(mode, bar.b_2);
		assertSame(callback, bar.c);
	}

	@Test
	public void tabShowsWhatIsSetOnItAndSelects() {
		o tab = new o(bar);
		bar.addTab(tab);
		Drawable icon = new ColorDrawable(0xff00ff00);
		tab.setText("One");
		tab.setIcon(icon);
		tab.setContentDescription("first");
		TextView view = (TextView) bar.t.getChildAt(0);
		assertEquals("One", view.getText().toString());
		assertSame(icon, view.getCompoundDrawables()[0]);
		assertEquals("first", view.getContentDescription());
		tab.setIcon(android.R.drawable.star_on);
		assertNotSame(icon, view.getCompoundDrawables()[0]);

		new o(bar).setText("Two");
		assertEquals("One", view.getText().toString());

		List<ActionBar.Tab> selected = new ArrayList<>();
		tab.setTabListener(selected::add);
		tab.select();
		assertTrue(view.isSelected());
		assertEquals(List.of(tab), selected);
	}
}
