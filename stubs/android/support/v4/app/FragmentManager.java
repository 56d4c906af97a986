// Stands in for the support library's FragmentManager (android.support.v4.app.FragmentManager, also
// called x in the code): hands on to the framework FragmentManager.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** Pops the back stack. */
    public void c() {
        manager.popBackStack();
    }

    /** The back stack entry count. */
    public int d() {
        return manager.getBackStackEntryCount();
    }

    /** The fragments added. */
    public List<Fragment> e() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof Fragment) {
                fragments.add((Fragment) fragment);
            }
        }
        return fragments;
    }
}
