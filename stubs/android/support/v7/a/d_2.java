// Stands in for the support library's ActionBarDrawerToggle (obfuscated as android.support.v7.a.d_2):
// a plain one; the toolbar's navigation button opens and closes the drawer.
package android.support.v7.a;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.t;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class d_2 implements t {
    final Activity activity;
    final Toolbar toolbar;
    /** The up indicator. */
    public Drawable b;
    /** Whether the drawer indicator is enabled. */
    public boolean c = true;
    /** Whether the app set its own up indicator. */
    public boolean d;

    public d_2(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.b = b();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (c) {
                    if (drawerLayout.d()) {
                        drawerLayout.b();
                    } else {
                        drawerLayout.a();
                    }
                }
            }
        });
    }

    /** The theme's up indicator. */
    public Drawable b() {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = array.getDrawable(0);
        array.recycle();
        return indicator;
    }

    /** Syncs the navigation button with the indicator. */
    public void a() {
        toolbar.setNavigationIcon(b);
    }

    /** Enables the drawer indicator. */
    public void a(boolean enabled) {
        c = enabled;
        a();
    }

    public void a(View drawerView, float slideOffset) {
    }

    public void a(View drawerView) {
    }

    public void b(View drawerView) {
    }
}
