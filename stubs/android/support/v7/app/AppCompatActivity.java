// Stand-in for the support library's AppCompatActivity, which is not served here.
package android.support.v7.app;

public class AppCompatActivity extends android.support.v4.app.r {
}
