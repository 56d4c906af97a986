// Stands in for the support library's FragmentActivity (obfuscated as q): a framework Activity whose
// fragment manager is the framework one.
package android.support.v4.app;

import android.app.Activity;

public class q extends Activity {
    /** The fragment manager. */
    public FragmentManager d() {
        return new FragmentManager(getFragmentManager());
    }
}
