// Stands in for the support library's AppCompatActivity: a FragmentActivity whose action bar is the
// framework one.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatDelegate getDelegate() {
        // Returns a new delegate on each call, whereas the support activity keeps just one.
        return new AppCompatDelegate(this);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
