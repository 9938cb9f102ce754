package android.support.v7.internal.app;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.app.ActionBar.TabListener;
import android.view.LayoutInflater;
import android.view.View;

public class TabImpl extends Tab {
	private int g = -1;
	private CharSequence e;
	private Drawable d;
	private CharSequence f;
	private View h;
	private TabListener b;
	private Object c;
	final ActionBarImpl a;

	public TabImpl(ActionBarImpl paramActionBarImpl) {
		this.a = paramActionBarImpl;
	}

	public TabListener a() {
		return this.b;
	}

	public void a(int paramInt) {
		this.g = paramInt;
	}

	public CharSequence getContentDescription() {
		return this.f;
	}

	public View getCustomView() {
		return this.h;
	}

	public Drawable getIcon() {
		return this.d;
	}

	public int getPosition() {
		return this.g;
	}

	public Object getTag() {
		return this.c;
	}

	public CharSequence getText() {
		return this.e;
	}

	public void select() {
		this.a.selectTab(this);
	}

	public Tab setContentDescription(int paramInt) {
		return setContentDescription(this.a.j.getResources()
				.getText(paramInt));
	}

	public Tab setContentDescription(
			CharSequence paramCharSequence) {
		this.f = paramCharSequence;
		if (this.g >= 0)
			this.a.t.b(this.g);
		return this;
	}

	public Tab setCustomView(int paramInt) {
		return setCustomView(LayoutInflater.from(
				this.a.getThemedContext()).inflate(paramInt, null));
	}

	public Tab setCustomView(View paramView) {
		this.h = paramView;
		if (this.g >= 0)
			this.a.t.b(this.g);
		return this;
	}

	public Tab setIcon(int paramInt) {
		return setIcon(this.a.f().a(paramInt));
	}

	public Tab setIcon(Drawable paramDrawable) {
		this.d = paramDrawable;
		if (this.g >= 0)
			this.a.t.b(this.g);
		return this;
	}

	public Tab setTabListener(TabListener paramTabListener) {
		this.b = paramTabListener;
		return this;
	}

	public Tab setTag(Object paramObject) {
		this.c = paramObject;
		return this;
	}

	public Tab setText(int paramInt) {
		return setText(this.a.j.getResources().getText(paramInt));
	}

	public Tab setText(CharSequence paramCharSequence) {
		this.e = paramCharSequence;
		if (this.g >= 0)
			this.a.t.b(this.g);
		return this;
	}
}
