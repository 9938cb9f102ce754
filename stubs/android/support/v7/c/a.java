// Stand-in for the support library's ActionMode (a): the member that n calls.
package android.support.v7.c;

public abstract class a {

	public void a(boolean titleOptional) {
	}
}
