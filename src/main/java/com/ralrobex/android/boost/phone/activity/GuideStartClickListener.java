/*
 * Handles the guide's start button. Without the terms accepted, it logs "start_no" and shows a
 * toast. With them accepted, it logs "start_yes", records the first launch time and a first-launch
 * flag, then opens the main activity.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;

final class GuideStartClickListener implements View.OnClickListener {

	final GuideActivity activity;

	GuideStartClickListener(GuideActivity guideActivity) {
		activity = guideActivity;
	}

	@Override
	public final void onClick(View view) {
		if (!activity.termsChecked) {
			UserBehaviorTracker.trackUserBehavior(activity, "startpage",
					"start_no");
			Toast.makeText(
					activity,
					activity.getString(R.string.guide_btn_disable_toast),
					Toast.LENGTH_SHORT).show();
		} else {
			UserBehaviorTracker.trackUserBehavior(activity, "startpage",
					"start_yes");
			final SharedPreferences.Editor editor = activity.prefs.edit();
			editor.putLong("SP_FIRST_LAUNCHER_TIME",
					System.currentTimeMillis());
			editor.putBoolean("SP_FIRST_TIME_INSTALL_LAUNCHER", true);
			// commit writes synchronously, so the first-launch values are stored before the main
			// activity starts.
			editor.commit();
			activity.openMainActivity();
		}
	}
}
