/*
 * Routes home-screen AdListener callbacks into MainActivity. Egg clicks are logged as a "homepage"
 * behavior event; rating checks and the rating dialog are passed to cleanManager.
 */
package com.ralrobex.android.boost.phone.activity;

import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.fw.basemodules.util.AdListener;

final class HomeCallbacks implements AdListener {
    final MainActivity activity;

    HomeCallbacks(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void onEggClick() {
        UserBehaviorTracker.trackUserBehavior(activity, "homepage", "egg");
    }

    public final boolean shouldShowRating() {
        return activity.cleanManager.shouldShowRating();
    }

    public final void showRating() {
        activity.cleanManager.showRatingDialog(false, 0L);
    }
}
