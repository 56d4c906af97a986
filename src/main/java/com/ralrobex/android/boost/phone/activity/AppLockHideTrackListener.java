/*
 * Saves a toggle's state to the default shared preferences under "app_lock_hide_track" each time
 * it changes. commit writes synchronously, so the value is stored before the callback returns.
 */
package com.ralrobex.android.boost.phone.activity;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

final class AppLockHideTrackListener implements CompoundButton.OnCheckedChangeListener {
	final AppLockSettingsActivity activity;

	AppLockHideTrackListener(AppLockSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (activity == null)
			return;
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean("app_lock_hide_track", isChecked)
				.commit();
	}
}
