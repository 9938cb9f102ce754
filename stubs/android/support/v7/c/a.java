// Stand-in for the support library's ActionMode (a), which is not served here: the member that n calls.
package android.support.v7.c;

public abstract class a {

	/** Hints that the title may be left out; the mode passes it on to the bar that shows it. */
	public void a(boolean titleOptional) {
	}
}
