/*
 * Records the option picked in a dialog by copying from two parallel arrays into one-element
 * holder arrays that the caller keeps and reads later.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.DialogInterface;

final class OptionSelectListener implements DialogInterface.OnClickListener {
    final AppLockSettingsActivity activity;
    final String[] selectedName;
    final String[] names;
    final long[] selectedValue;
    final long[] values;

    OptionSelectListener(AppLockSettingsActivity activity,
		String[] selectedName, String[] names, long[] selectedValue, long[] values) {
        this.activity = activity;
        this.selectedName = selectedName;
        this.names = names;
        this.selectedValue = selectedValue;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes names and values together, so which = 2 stores names[2] and values[2]; it
        // must lie within both arrays.
        selectedName[0] = names[which];
        selectedValue[0] = values[which];
    }
}
