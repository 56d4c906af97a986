/*
 * Moves the notifications off screen once the ad load settles either way: a loaded ad and no ad
 * both call slideOutNotifications, while an error or a click does nothing.
 */
package com.ralrobex.android.boost.phone.activity;

import com.fw.basemodules.ad.loader.AdEvent;
import com.fw.basemodules.ad.loader.AdListener;
import com.fw.basemodules.ad.model.AdError;

final class NotificationsAdListener implements AdListener {
    final NotificationsCleanActivity activity;
    NotificationsAdListener(NotificationsCleanActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onAdError(AdError error) {}

    @Override
    public final void onAdLoaded(AdEvent event) {
        activity.slideOutNotifications();
    }

    @Override
    public final void onNoAd() {
        activity.slideOutNotifications();
    }

    @Override
    public final void onAdClicked(AdEvent event) {}
}
