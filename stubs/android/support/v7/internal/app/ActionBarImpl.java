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
	public final Context context;
	public final Bar bar;
	public final ContextBar contextBar;
	public final Overlay overlay;
	public final TabStrip tabStrip;
	public ActionMode actionMode, deferredDestroyActionMode;
	public ActionMode.Callback deferredDestroyCallback;
	public boolean hideOnContentScroll;
	public boolean hiddenByApp, hiddenBySystem;

	public ActionBarImpl(Context context) {
		this.context = context;
		bar = new Bar(context);
		contextBar = new ContextBar(context);
		overlay = new Overlay(context);
		tabStrip = new TabStrip(context);
		bar.addView(tabStrip);
		overlay.addView(bar);
		overlay.addView(contextBar);
		contextBar.setVisibility(View.GONE);
	}

	static boolean shouldShow(boolean hiddenByApp, boolean hiddenBySystem, boolean showingForActionMode) {
		return showingForActionMode || !(hiddenByApp || hiddenBySystem);
	}

	public void switchToActionMode(boolean toActionMode) {
		bar.setVisibility(toActionMode ? View.GONE : View.VISIBLE);
		contextBar.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
	}

	public Drawables getDrawables() {
		return new Drawables(context);
	}

	public Context getThemedContext() {
		return context;
	}

	public void addTab(Tab tab) {
		TextView view = new TextView(context);
		view.setTag(tab);
		((TabImpl) tab).setPosition(tabStrip.getChildCount());
		tabStrip.addView(view);
		tabStrip.updateTab(tabStrip.getChildCount() - 1);
	}

	/**
	 * Calls onTabSelected on every select, even for the tab already selected, and calls nothing
	 * for the tab being left; the support library's TabListener instead gets onTabReselected for
	 * an already selected tab and onTabUnselected for the old one.
	 */
	public void selectTab(Tab tab) {
		TabImpl selected = (TabImpl) tab;
		for (int i = 0; i < tabStrip.getChildCount(); i++)
			tabStrip.getChildAt(i).setSelected(i == selected.getPosition());
		if (selected.getTabListener() != null)
			selected.getTabListener().onTabSelected(selected);
	}

	public static class Drawables {
		private final Context context;

		Drawables(Context context) {
			this.context = context;
		}

		public Drawable get(int id) {
			return context.getDrawable(id);
		}
	}

	public static class Bar extends Toolbar {
		Bar(Context context) {
			super(context);
		}

		public ViewGroup getViewGroup() {
			return this;
		}
	}

	public static class Overlay extends FrameLayout {
		Overlay(Context context) {
			super(context);
		}

		/**
		 * Does nothing here, while the support library's setHideOnContentScrollEnabled makes the
		 * bar hide as content scrolls.
		 */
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

		public void showMenuChange() {
			invalidate();
		}

		public void closeMode() {
			setTitle(null);
			setSubtitle(null);
			setCustomView(null);
		}

		public boolean isTitleOptional() {
			return titleOptional;
		}
	}

	/** One view per tab, at its position. */
	public static class TabStrip extends LinearLayout {
		TabStrip(Context context) {
			super(context);
		}

		public void updateTab(int position) {
			TextView view = (TextView) getChildAt(position);
			TabImpl tab = (TabImpl) view.getTag();
			view.setText(tab.getText());
			view.setCompoundDrawablesWithIntrinsicBounds(tab.getIcon(), null, null, null);
			view.setContentDescription(tab.getContentDescription());
		}
	}
}
