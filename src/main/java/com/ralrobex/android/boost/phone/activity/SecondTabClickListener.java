/*
 * Selects tab 1 and moves the pager to page 1, which is ToolsFragment in MainPagerAdapter; it is
 * the counterpart of FirstTabClickListener.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class SecondTabClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    SecondTabClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onClick(View view) {
        activity.selectTab(1);
        activity.viewPager.setCurrentItem(1);
    }
}
