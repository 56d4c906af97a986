// Stands in for the support library's AppCompatDelegate (the result of
// AppCompatActivity.getDelegate()): gives the framework action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatDelegate {
    final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** The action bar, or null when the activity has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = activity.getActionBar();
        // Returns a new wrapper on each call, whereas the support delegate keeps one action bar.
        return bar == null ? null : new ActionBar(bar);
    }
}
