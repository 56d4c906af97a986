// Stands in for the support library's DrawerLayout.DrawerListener (obfuscated as t).
package android.support.v4.widget;

import android.view.View;

public interface t {
    /** The drawer slid. */
    void a(View drawerView, float slideOffset);

    /** The drawer opened. */
    void a(View drawerView);

    /** The drawer closed. */
    void b(View drawerView);
}
