/*
 * Callbacks that AppSelection fires after toggle adds or removes an app, selectAll replaces the
 * list, or clear empties it.
 */
package com.ralrobex.android.boost.phone.selection;

/**
 * Told by AppSelection whenever its apps change.
 */
public interface SelectionListener {
    void onSelectionChanged();

    void onSelectionAdded();

    void onSelectionRemoved();

    void onSelectionCleared();
}
