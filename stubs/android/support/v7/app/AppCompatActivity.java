// Stand-in for the support library's AppCompatActivity.
package android.support.v7.app;

/**
 * No getSupportActionBar here, unlike the library's class.
 */
public class AppCompatActivity extends android.support.v4.app.FragmentActivity {
}
