// Stands in for the support library's FragmentPagerAdapter: gives the ViewPager one fragment per page.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract int getCount();

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    /** Adds the fragment of a page into its container. */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        // Always adds a new fragment and commits it at once, whereas the support adapter reuses a
        // fragment already tagged for the page.
        manager.manager.beginTransaction().add(container.getId(), fragment).commit();
        return fragment;
    }
}
