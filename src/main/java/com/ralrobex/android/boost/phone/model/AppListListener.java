/*
 * Callback that AppListManager invokes after it has saved a fresh app list.
 */
package com.ralrobex.android.boost.phone.model;

public interface AppListListener {
    void onAppListChanged();

}
