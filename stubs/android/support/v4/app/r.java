// Stand-in for the support library's FragmentActivity (r).
package android.support.v4.app;

public class r extends android.app.Activity {
}
