package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class FirstTabClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    FirstTabClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Updates tab state through selectTab before the pager switches, with the same index that
     * PageChangeListener passes.
     */
    public final void onClick(View view) {
        activity.selectTab(0);
        activity.viewPager.setCurrentItem(0);
    }
}
