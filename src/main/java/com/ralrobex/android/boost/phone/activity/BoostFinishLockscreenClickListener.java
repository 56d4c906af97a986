/*
 * Click handler on the boost result screen that turns the lock screen setting on, shows a success
 * toast, and records a "lockscreen_guide" / "clean_finish" / "open" stats event. It then closes
 * the result screen.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.Toast;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.StatsTracker;
import com.fw.basemodules.util.ModuleSettings;

final class BoostFinishLockscreenClickListener implements View.OnClickListener {

    final BoostFinishActivity activity;

    BoostFinishLockscreenClickListener(BoostFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The setting is written with the application context, while the toast and the tracker use
        // the activity itself; all of this runs before finish().
        ModuleSettings.setLockScreenEnabled(this.activity.getApplicationContext(), true);
        Toast.makeText(activity, activity.getString(R.string.enabled_successfully), Toast.LENGTH_SHORT).show();
        StatsTracker.getInstance(activity).sendEvent("lockscreen_guide", "clean_finish", "open");
        activity.finish();
    }
}
