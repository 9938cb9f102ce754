// Stand-in for the support library's ActionBar: the tab types that TabImpl uses.
package android.support.v7.app;

public abstract class ActionBar {

	public abstract static class Tab {
	}

	public interface TabListener {
		/**
		 * Takes one argument and has no unselected or reselected calls, unlike the library's
		 * listener.
		 */
		void onTabSelected(Tab tab);
	}
}
