/*
 * Holds the data of one action bar tab and mirrors display changes to the bar's tab strip.
 * position stays -1 until the bar assigns one. The text, icon, content description and custom view
 * setters call tabStrip.updateTab only for a non-negative position, so edits made before the tab
 * is placed are just stored. Each setter returns this for chaining. The resource-id overloads
 * resolve the value through the action bar and delegate to the object overload.
 */
package android.support.v7.internal.app;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.app.ActionBar.TabListener;
import android.view.LayoutInflater;
import android.view.View;

public class TabImpl extends Tab {
	private int position = -1;
	private CharSequence text;
	private Drawable icon;
	private CharSequence contentDescription;
	private View customView;
	private TabListener tabListener;
	private Object tag;
	final ActionBarImpl actionBar;

	public TabImpl(ActionBarImpl actionBar) {
		this.actionBar = actionBar;
	}

	public TabListener getTabListener() {
		return this.tabListener;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public CharSequence getContentDescription() {
		return this.contentDescription;
	}

	public View getCustomView() {
		return this.customView;
	}

	public Drawable getIcon() {
		return this.icon;
	}

	public int getPosition() {
		return this.position;
	}

	public Object getTag() {
		return this.tag;
	}

	public CharSequence getText() {
		return this.text;
	}

	public void select() {
		this.actionBar.selectTab(this);
	}

	public Tab setContentDescription(int resId) {
		return setContentDescription(this.actionBar.context.getResources()
				.getText(resId));
	}

	public Tab setContentDescription(
			CharSequence contentDescription) {
		this.contentDescription = contentDescription;
		if (this.position >= 0)
			this.actionBar.tabStrip.updateTab(this.position);
		return this;
	}

	public Tab setCustomView(int layoutResId) {
		// Inflated with the bar's themed context and no parent, so the layout root's own layout
		// params are not applied.
		return setCustomView(LayoutInflater.from(
				this.actionBar.getThemedContext()).inflate(layoutResId, null));
	}

	public Tab setCustomView(View customView) {
		this.customView = customView;
		if (this.position >= 0)
			this.actionBar.tabStrip.updateTab(this.position);
		return this;
	}

	public Tab setIcon(int resId) {
		return setIcon(this.actionBar.getDrawables().get(resId));
	}

	public Tab setIcon(Drawable icon) {
		this.icon = icon;
		if (this.position >= 0)
			this.actionBar.tabStrip.updateTab(this.position);
		return this;
	}

	public Tab setTabListener(TabListener tabListener) {
		// Unlike the text, icon, description and custom view setters, this one does not refresh
		// the tab strip.
		this.tabListener = tabListener;
		return this;
	}

	public Tab setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	public Tab setText(int resId) {
		return setText(this.actionBar.context.getResources().getText(resId));
	}

	public Tab setText(CharSequence text) {
		this.text = text;
		if (this.position >= 0)
			this.actionBar.tabStrip.updateTab(this.position);
		return this;
	}
}
