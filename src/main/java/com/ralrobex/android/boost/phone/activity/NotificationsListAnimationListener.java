/*
 * When the list animation ends, empties the adapter, refreshes the list and shows the cleaned
 * result, so the rows are cleared only after the animation has played.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.animation.Animation;

final class NotificationsListAnimationListener implements Animation.AnimationListener {
    final NotificationsCleanActivity activity;

    NotificationsListAnimationListener(NotificationsCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.adapter.clearItems();
        activity.adapter.notifyDataSetChanged();
        activity.showCleanedResult();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
