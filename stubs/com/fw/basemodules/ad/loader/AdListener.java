// Stand-in for com.fw.basemodules.ad.loader.AdListener of the maker's base SDK. Listeners override the calls they use.
package com.fw.basemodules.ad.loader;

import com.fw.basemodules.ad.model.AdError;

public interface AdListener {
    void onAdLoaded(AdEvent event);

    default void onAdError(AdError error) {
    }

    default void onNoAd() {
    }

    default void onAdFailed() {
    }

    default void onAdClicked(AdEvent event) {
    }

    default void onConfigLoaded(com.fw.basemodules.ad.config.AdConfig config) {
    }

    default void onAdRefreshed(AdEvent event) {
    }
}
