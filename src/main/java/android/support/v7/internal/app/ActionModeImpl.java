package android.support.v7.internal.app;

import android.content.Context;
import android.support.v7.internal.view.SupportMenuInflater;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
	final ActionBarImpl a;
	private final Context b;
	private ActionMode.Callback d;
	private final MenuBuilder c;
	private WeakReference e;

	public ActionModeImpl(ActionBarImpl paramActionBarImpl,
			Context paramContext, ActionMode.Callback paramActionModeCallback) {
		this.a = paramActionBarImpl;
		this.b = paramContext;
		this.d = paramActionModeCallback;
		this.c = new MenuBuilder(paramContext).a(1);
		this.c.a(this);
	}

	public MenuInflater a() {
		return new SupportMenuInflater(this.b);
	}

	public void a(int paramInt) {
		b(this.a.j.getResources()
				.getString(paramInt));
	}

	public void a(View paramView) {
		this.a.q.setCustomView(paramView);
		this.e = new WeakReference(paramView);
	}

	public void a(CharSequence paramCharSequence) {
		this.a.q.setSubtitle(paramCharSequence);
	}

	public void a(boolean paramBoolean) {
		super.a(paramBoolean);
		this.a.q.setTitleOptional(paramBoolean);
	}

	public Menu b() {
		return this.c;
	}

	public void b(int paramInt) {
		a(this.a.j.getResources()
				.getString(paramInt));
	}

	public void b(CharSequence paramCharSequence) {
		this.a.q.setTitle(paramCharSequence);
	}

	public void c() {
		if (this.a.a_3 != this) {
			return;
		}
		if (!ActionBarImpl.b(this.a.E, this.a.F,
				false)) {
			this.a.b_2 = this;
			this.a.c = this.d;
		} else {
			this.d.onDestroyActionMode(this);
		}
		this.d = null;
		this.a.d(false);
		this.a.q.b();
		this.a.p.a().sendAccessibilityEvent(32);
		this.a.n
				.setHideOnContentScrollEnabled(this.a.d);
		this.a.a_3 = null;
	}

	public void d() {
		if (this.a.a_3 != this) {
			return;
		}
		this.c.g();
		try {
			this.d.onPrepareActionMode(this, this.c);
			return;
		} finally {
			this.c.h();
		}
	}

	public boolean e() {
		this.c.g();
		try {
			boolean bool = this.d.onCreateActionMode(this, this.c);
			return bool;
		} finally {
			this.c.h();
		}
	}

	public CharSequence f() {
		return this.a.q.getTitle();
	}

	public CharSequence g() {
		return this.a.q.getSubtitle();
	}

	public boolean h() {
		return this.a.q.d();
	}

	public View i() {
		if (this.e != null)
			return (View) this.e.get();
		return null;
	}

	public boolean onMenuItemSelected(MenuBuilder paramMenuBuilder,
			MenuItem paramMenuItem) {
		if (this.d != null) {
			return this.d.onActionItemClicked(this, paramMenuItem);
		}
		return false;
	}

	public void onMenuModeChange(MenuBuilder paramMenuBuilder) {
		if (this.d == null)
			return;
		d();
		this.a.q.a();
	}
}
