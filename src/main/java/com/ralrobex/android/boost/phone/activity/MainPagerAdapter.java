/*
 * Supplies MainActivity's pager with two pages: HomeFragment at position 0 and ToolsFragment at
 * position 1, each built when FragmentPagerAdapter first asks for that position.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.home.HomeFragment;
import com.ralrobex.android.boost.phone.home.ToolsFragment;

final class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final MainActivity activity;

    public MainPagerAdapter(MainActivity mainactivity, android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = mainactivity;
    }

    public final int getCount() {
        // Must match the cases in getItem(int).
        return 2;
    }

    public final android.support.v4.app.Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ToolsFragment();
        }
        // Any position other than 0 or 1 gets a HomeFragment instead of null.
        return new HomeFragment();
    }
}
