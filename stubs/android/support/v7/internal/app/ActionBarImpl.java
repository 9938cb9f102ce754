// Stand-in for the support library's action bar, as far as ActionModeImpl and TabImpl use it, drawn with framework views.
package android.support.v7.internal.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

public class ActionBarImpl extends ActionBar {
	public final Context j;
	public final Bar p;
	public final ContextBar q;
	public final Overlay n;
	public final TabStrip t;
	/** The current action mode, and the one whose destroy waits for the bar to hide, with its callback. */
	public ActionMode a_3, b_2;
	public ActionMode.Callback c;
	/** Hide on content scroll. */
	public boolean d;
	/** Hidden by the app, hidden by the system. */
	public boolean E, F;

	public ActionBarImpl(Context context) {
		j = context;
		p = new Bar(context);
		q = new ContextBar(context);
		n = new Overlay(context);
		t = new TabStrip(context);
		p.addView(t);
		n.addView(p);
		n.addView(q);
		q.setVisibility(View.GONE);
	}

	/** Whether the bar shows with these flags. */
	static boolean b(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForActionMode) {
		return showingForActionMode || !(hiddenByApp || hiddenBySystem);
	}

	/** Switches between the bar and the context bar. */
	public void d(boolean toActionMode) {
		p.setVisibility(toActionMode ? View.GONE : View.VISIBLE);
		q.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
	}

	public Drawables f() {
		return new Drawables(j);
	}

	public Context getThemedContext() {
		return j;
	}

	public void addTab(Tab tab) {
		TextView view = new TextView(j);
		view.setTag(tab);
		((TabImpl) tab).a(t.getChildCount());
		t.addView(view);
		t.b(t.getChildCount() - 1);
	}

	public void selectTab(Tab tab) {
		TabImpl selected = (TabImpl) tab;
		for (int i = 0; i < t.getChildCount(); i++)
			t.getChildAt(i).setSelected(i == selected.getPosition());
		if (selected.a() != null)
			selected.a().onTabSelected(selected);
	}

	public static class Drawables {
		private final Context context;

		Drawables(Context context) {
			this.context = context;
		}

		public Drawable a(int id) {
			return context.getDrawable(id);
		}
	}

	public static class Bar extends Toolbar {
		Bar(Context context) {
			super(context);
		}

		public ViewGroup a() {
			return this;
		}
	}

	public static class Overlay extends FrameLayout {
		Overlay(Context context) {
			super(context);
		}

		public void setHideOnContentScrollEnabled(boolean enabled) {
		}
	}

	public static class ContextBar extends LinearLayout {
		private final TextView title, subtitle;
		private View customView;
		private boolean titleOptional;

		ContextBar(Context context) {
			super(context);
			setOrientation(VERTICAL);
			addView(title = new TextView(context));
			addView(subtitle = new TextView(context));
		}

		public void setTitle(CharSequence text) {
			title.setText(text);
		}

		public CharSequence getTitle() {
			return title.getText();
		}

		public void setSubtitle(CharSequence text) {
			subtitle.setText(text);
		}

		public CharSequence getSubtitle() {
			return subtitle.getText();
		}

		public void setCustomView(View view) {
			removeView(customView);
			if ((customView = view) != null)
				addView(view);
		}

		public void setTitleOptional(boolean optional) {
			titleOptional = optional;
		}

		/** Shows a change in the mode's menu. */
		public void a() {
			invalidate();
		}

		/** Closes the mode: clears what it showed. */
		public void b() {
			setTitle(null);
			setSubtitle(null);
			setCustomView(null);
		}

		public boolean d() {
			return titleOptional;
		}
	}

	/** One view per tab, at its position. */
	public static class TabStrip extends LinearLayout {
		TabStrip(Context context) {
			super(context);
		}

		/** Redraws the view at this position from its tab. */
		public void b(int position) {
			TextView view = (TextView) getChildAt(position);
			TabImpl tab = (TabImpl) view.getTag();
			view.setText(tab.getText());
			view.setCompoundDrawablesWithIntrinsicBounds(tab.getIcon(), null, null, null);
			view.setContentDescription(tab.getContentDescription());
		}
	}
}
