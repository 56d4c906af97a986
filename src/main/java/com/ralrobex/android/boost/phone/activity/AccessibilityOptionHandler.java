/*
 * Reacts to the option picked in the accessibility guide dialog: "normal" skips to the boost
 * result, and "power" sends the user to the system accessibility settings with a short hint
 * overlay.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.os.Handler;

import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.util.HideHintWindowTask;
import com.ralrobex.android.boost.phone.util.ShowHintWindowTask;
import com.ralrobex.android.boost.phone.view.AccessibilityHintWindow;
import com.ralrobex.android.boost.phone.view.OnTextSelectedListener;

final class AccessibilityOptionHandler implements OnTextSelectedListener {
    final BoostActivity activity;

    AccessibilityOptionHandler(BoostActivity boostActivity) {
        this.activity = boostActivity;
    }

    @Override
    public final void onTextSelected(String option) {
        // option is compared with equals on itself, so it must not be null; any value other than
        // the two handled strings does nothing.
        if (option.equals("normal")) {
            if (this.activity.accessibilityDialog != null) {
                this.activity.accessibilityDialog.dismiss();
            }
            this.activity.showBoostResult();
            UserBehaviorTracker.trackUserBehavior(this.activity, "phoneboost", "accessible_no");
        } else if (option.equals("power")) {
            BoostActivity boostActivity = this.activity;
            AccessibilityHintWindow accessibilityHintWindow = this.activity.floatingWindow;
            if (boostActivity != null) {
                try {
                    boostActivity.startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 101);
                    // The hint window appears 500 ms after the settings screen is launched and is
                    // hidden 4000 ms after launch, so it stays visible for about 3.5 seconds.
                    new Handler().postDelayed(new ShowHintWindowTask(accessibilityHintWindow), 500);
                    new Handler().postDelayed(new HideHintWindowTask(accessibilityHintWindow), 4000);
                } catch (Exception e) {
                    // A failure to open settings is only printed, and no hint is scheduled because
                    // the posts come after the start call.
                    e.printStackTrace();
                }
            }
        }
    }
}
