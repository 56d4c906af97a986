/*
 * Receives ad load callbacks for the shortcut boost screen and stores their results on the
 * activity. Native ad events go into adEvent. On an error, the image of the first item of the
 * first container goes into adImage.
 */
package com.ralrobex.android.boost.phone.activity;

import com.fw.basemodules.ad.loader.AdEvent;
import com.fw.basemodules.ad.loader.AdLoadListener;
import com.fw.basemodules.ad.loader.NativeAdEvent;
import com.fw.basemodules.ad.model.AdContainer;
import com.fw.basemodules.ad.model.AdError;
import com.fw.basemodules.ad.model.AdItem;

final class BoostShortCutAdListener implements AdLoadListener {

    final BoostShortCutActivity activity;

    BoostShortCutAdListener(BoostShortCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdError(AdError adError) {
        // Each level is checked for null and emptiness, so a partial error report leaves adImage
        // unchanged.
        if (adError != null && adError.containers != null && adError.containers.size() > 0) {
            AdContainer adContainer = (AdContainer) adError.containers.get(0);
            if (adContainer != null && adContainer.items != null && adContainer.items.size() > 0) {
                this.activity.adImage = ((AdItem) adContainer.items.get(0)).image;
            }
        }
    }

    @Override
    public final void onAdLoaded(AdEvent adEvent) {
        // instanceof is false for null, so only native events replace adEvent; other event types
        // are dropped.
        if (adEvent != null && adEvent instanceof NativeAdEvent) {
            BoostShortCutActivity activity = this.activity;
            activity.adEvent = adEvent;
        }
    }

    /**
     * A plain failure changes nothing on the activity.
     */
    @Override
    public final void onAdFailed() {

    }

    @Override
    public final void onAdUpdated(AdEvent adEvent) {
        if (adEvent != null && adEvent instanceof NativeAdEvent) {
            this.activity.adEvent = adEvent;
        }
    }
}
