/*
 * Egg callbacks for the lock overlay: showing logs an "appslocker"/"egg" behaviour event, consume
 * always returns false, and closing does nothing.
 */
package com.ralrobex.android.boost.phone.view;

import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.fw.basemodules.egg.EggListener;

final class EggEventListener implements EggListener {

    final LockPatternOverlay overlay;

    EggEventListener(LockPatternOverlay owner) {
        overlay = owner;
    }

    @Override
    public void onShow() {
        UserBehaviorTracker.trackUserBehavior(
                overlay.context, "appslocker", "egg");
    }

    @Override
    public boolean consume() {
        return false;
    }

    @Override
    public void onClose() {

    }
}
