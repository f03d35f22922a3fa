/*
 * Stand-in for the support library's AppCompatActivity: the library is served only as AARs,
 * which a Maven build cannot put on the class path, so it hands on to the framework's Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
