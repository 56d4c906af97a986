/*
 * Click listener that closes DeviceInfoActivity by calling finish, whichever view was tapped.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class DeviceInfoCloseListener implements View.OnClickListener {
    final DeviceInfoActivity activity;

    DeviceInfoCloseListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
