/*
 * Runnable that makes the activity's adapter redraw every row, so a refresh can be posted.
 */
package com.ralrobex.android.boost.phone.activity;

final class DeviceInfoRefreshRunnable implements Runnable {
    final DeviceInfoActivity activity;

    DeviceInfoRefreshRunnable(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
