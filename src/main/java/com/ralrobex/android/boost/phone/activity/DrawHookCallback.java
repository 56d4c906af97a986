/*
 * Called when the hook view finishes drawing; through the listener that created it, it asks the
 * clean activity to show its finish animation.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.view.OnFinishListener;

final class DrawHookCallback implements OnFinishListener {
    final NotificationsCleanAnimationListener parent;

    DrawHookCallback(NotificationsCleanAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onFinish() {
        parent.activity.showFinishAnimation();
    }
}
