// Stands in for the support library's ActionBar (obfuscated as android.support.v7.a.a_2): hands on to
// the framework ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a_2 {
    final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the up button. */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows the action bar. */
    public void a() {
        bar.show();
    }
}
