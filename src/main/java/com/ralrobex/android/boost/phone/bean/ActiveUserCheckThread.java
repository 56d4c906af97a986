/*
 * Stores the outcome of the server check in the default shared preferences. ACTIVE_USER_CHECKED
 * decides whether the server is asked at all, and ACTIVE_USER_CHECKED_PASSED decides whether
 * AppsFlyer tracking starts and the callback runs.
 */
package com.ralrobex.android.boost.phone.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appsflyer.AppsFlyerLib;

/**
 * Runs the one-time active-user check off the main thread, then starts AppsFlyer only for users marked
 * as passed.
 */
public final class ActiveUserCheckThread extends Thread {

    final Context context;
    final String referrer;
	final Runnable callback;

    public ActiveUserCheckThread(Context context, String referrer, Runnable callback) {
        this.context = context;
        this.referrer = referrer;
		this.callback = callback;
    }

    @Override
    public final void run() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (!preferences.getBoolean("ACTIVE_USER_CHECKED", false)) {
            int activeResult = ActiveUserApi.fetchActiveResult(context, referrer);
            SharedPreferences.Editor editor = preferences.edit();
            
            // Only a definite 1 or 0 is recorded. A -1 or any other value writes nothing, so the
            // next run of this thread asks the server again.
            if (activeResult == 1) {
                editor.putBoolean("ACTIVE_USER_CHECKED", true);
				editor.putBoolean("ACTIVE_USER_CHECKED_PASSED", true);
            } else if (activeResult == 0) {
                editor.putBoolean("ACTIVE_USER_CHECKED", true);
				editor.putBoolean("ACTIVE_USER_CHECKED_PASSED", false);
            }
            editor.apply();
        }
		
		// apply updates the in-memory preferences at once, so this read sees a value written just
		// above. The callback runs on this background thread, and only for users who passed.
		if (preferences.getBoolean("ACTIVE_USER_CHECKED_PASSED", false)) {
            AppsFlyerLib.setAppsFlyerKey("YOUR_DEV_KEY");
            AppsFlyerLib.sendTracking(context);
			if (callback != null) {
                callback.run();
            }
        }
    }
	
}
