/*
 * Implements an action mode that drives the action bar's context bar: the title, subtitle and
 * custom view setters write straight to actionBar.contextBar, and the getters read back from it.
 * The mode owns a MenuBuilder and registers itself as that menu's callback. Item clicks and menu
 * mode changes on the menu are then routed to the client ActionMode.Callback. finish and
 * invalidate act only while actionBar.actionMode still points at this instance. finish clears that
 * pointer and the callback, and menu events are ignored after that.
 */
package android.support.v7.internal.app;

import android.content.Context;
import android.support.v7.internal.view.SupportMenuInflater;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
	final ActionBarImpl actionBar;
	private final Context context;
	private ActionMode.Callback callback;
	private final MenuBuilder menu;
	private WeakReference<View> customView;

	public ActionModeImpl(ActionBarImpl actionBar,
			Context context, ActionMode.Callback callback) {
		this.actionBar = actionBar;
		this.context = context;
		this.callback = callback;
		// Items the callback adds default to showing as action buttons when there is room.
		this.menu = new MenuBuilder(context).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		this.menu.setCallback(this);
	}

	public MenuInflater getMenuInflater() {
		return new SupportMenuInflater(this.context);
	}

	public void setTitle(int resId) {
		setTitle(this.actionBar.context.getResources()
				.getString(resId));
	}

	public void setCustomView(View view) {
		this.actionBar.contextBar.setCustomView(view);
		// Held weakly, so getCustomView returns null when no view was set and also once the view
		// has been garbage collected.
		this.customView = new WeakReference<>(view);
	}

	public void setSubtitle(CharSequence subtitle) {
		this.actionBar.contextBar.setSubtitle(subtitle);
	}

	public void setTitleOptionalHint(boolean titleOptional) {
		super.setTitleOptionalHint(titleOptional);
		this.actionBar.contextBar.setTitleOptional(titleOptional);
	}

	public Menu getMenu() {
		return this.menu;
	}

	public void setSubtitle(int resId) {
		setSubtitle(this.actionBar.context.getResources()
				.getString(resId));
	}

	public void setTitle(CharSequence title) {
		this.actionBar.contextBar.setTitle(title);
	}

	public void finish() {
		if (this.actionBar.actionMode != this) {
			return;
		}
		// When the bar is hidden, onDestroyActionMode is not called here; the mode and its
		// callback are parked on the action bar to be invoked later.
		if (!ActionBarImpl.shouldShow(this.actionBar.hiddenByApp, this.actionBar.hiddenBySystem,
				false)) {
			this.actionBar.deferredDestroyActionMode = this;
			this.actionBar.deferredDestroyCallback = this.callback;
		} else {
			this.callback.onDestroyActionMode(this);
		}
		// Clearing the callback makes onMenuItemSelected return false and onMenuModeChange do
		// nothing from this point on.
		this.callback = null;
		this.actionBar.switchToActionMode(false);
		this.actionBar.contextBar.closeMode();
		this.actionBar.bar.getViewGroup().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		this.actionBar.overlay
				.setHideOnContentScrollEnabled(this.actionBar.hideOnContentScroll);
		this.actionBar.actionMode = null;
	}

	public void invalidate() {
		if (this.actionBar.actionMode != this) {
			return;
		}
		// Item-change dispatch is paused while the callback edits the menu and restarted in
		// finally, even if the callback throws.
		this.menu.stopDispatchingItemsChanged();
		try {
			this.callback.onPrepareActionMode(this, this.menu);
		} finally {
			this.menu.startDispatchingItemsChanged();
		}
	}

	public boolean dispatchOnCreate() {
		this.menu.stopDispatchingItemsChanged();
		try {
			return this.callback.onCreateActionMode(this, this.menu);
		} finally {
			this.menu.startDispatchingItemsChanged();
		}
	}

	public CharSequence getTitle() {
		return this.actionBar.contextBar.getTitle();
	}

	public CharSequence getSubtitle() {
		return this.actionBar.contextBar.getSubtitle();
	}

	public boolean isTitleOptional() {
		return this.actionBar.contextBar.isTitleOptional();
	}

	public View getCustomView() {
		if (this.customView != null)
			return this.customView.get();
		return null;
	}

	public boolean onMenuItemSelected(MenuBuilder menu,
			MenuItem item) {
		if (this.callback != null) {
			return this.callback.onActionItemClicked(this, item);
		}
		return false;
	}

	public void onMenuModeChange(MenuBuilder menu) {
		if (this.callback == null)
			return;
		invalidate();
		this.actionBar.contextBar.showMenuChange();
	}
}
