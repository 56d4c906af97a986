package com.ralrobex.android.boost.phone.activity;

final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Passes the new page index to selectTab, as the tab click listeners do.
     */
    public final void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
