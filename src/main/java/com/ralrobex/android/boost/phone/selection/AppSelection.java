/*
 * Keeps the picked apps in insertion order and matches apps by package name rather than by object.
 * It tells the SelectionListener after each change, so the listener sees the new state.
 */
package com.ralrobex.android.boost.phone.selection;

import com.ralrobex.android.boost.phone.bean.AppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps picked in the Apps Manager, one per package name.
 */
public final class AppSelection {

    public final List<AppBean> selectedApps = new ArrayList<AppBean>();
    private final SelectionListener listener;

    public AppSelection(SelectionListener listener) {
        this.listener = listener;
    }

    /** A copy, so clearing the selection leaves a running backup's list alone. */
    public List<AppBean> getSelectedApps() {
        return new ArrayList<AppBean>(selectedApps);
    }

    public boolean isSelected(String packageName) {
        return indexOf(packageName) >= 0;
    }

    /** Adds the app, or removes it when already picked; true when it was added. */
    public boolean toggle(AppBean app) {
        int index = indexOf(app.packageName);
        if (index >= 0) {
            // A second toggle with any AppBean that has the same package name removes the first
            // one.
            selectedApps.remove(index);
            listener.onSelectionRemoved();
            return false;
        }
        selectedApps.add(app);
        listener.onSelectionAdded();
        return true;
    }

    public void selectAll(List<AppBean> apps) {
        // The given list is taken as it is, so the one-per-package rule holds only if that list
        // has no repeated package names.
        selectedApps.clear();
        selectedApps.addAll(apps);
        listener.onSelectionChanged();
    }

    public void clear() {
        selectedApps.clear();
        listener.onSelectionCleared();
    }

    private int indexOf(String packageName) {
        for (int i = 0; i < selectedApps.size(); i++) {
            // A linear scan in which the first match by package name wins.
            if (selectedApps.get(i).packageName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }
}
