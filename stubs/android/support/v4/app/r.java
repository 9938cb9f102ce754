// Stand-in for the support library's FragmentActivity (r), which is not served here.
package android.support.v4.app;

public class r extends android.app.Activity {
}
