// Stand-in for the support library's FragmentActivity.
package android.support.v4.app;

/**
 * No getSupportFragmentManager here, unlike the library's FragmentActivity.
 */
public class FragmentActivity extends android.app.Activity {
}
