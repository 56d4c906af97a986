// Stands in for the support library's ActionBarDrawerToggle: a plain one; the toolbar's navigation
// button opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    final Activity activity;
    final Toolbar toolbar;
    /** The up indicator. */
    public Drawable mHomeAsUpIndicator;
    public boolean mDrawerIndicatorEnabled = true;
    /** Whether the app set its own up indicator. */
    public boolean mHasCustomUpIndicator;

    public ActionBarDrawerToggle(Activity activity, final DrawerLayout drawerLayout, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.mHomeAsUpIndicator = getThemeUpIndicator();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mDrawerIndicatorEnabled) {
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    } else {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                }
            }
        });
    }

    /** The theme's up indicator. */
    public Drawable getThemeUpIndicator() {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = array.getDrawable(0);
        array.recycle();
        return indicator;
    }

    /** Sets the navigation button's icon to the indicator. */
    public void syncState() {
        // Always shows the theme's up indicator, whereas the support toggle shows its drawer arrow
        // while the drawer indicator is enabled.
        toolbar.setNavigationIcon(mHomeAsUpIndicator);
    }

    public void setDrawerIndicatorEnabled(boolean enable) {
        mDrawerIndicatorEnabled = enable;
        syncState();
    }

    /**
     * The body is empty, so nothing animates, whereas the support toggle moves its arrow with the
     * slide offset.
     */
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    public void onDrawerOpened(View drawerView) {
    }

    public void onDrawerClosed(View drawerView) {
    }
}
