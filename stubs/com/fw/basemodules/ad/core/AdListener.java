// Stand-in for com.fw.basemodules.ad.core.AdListener of the maker's base SDK.
package com.fw.basemodules.ad.core;

import com.fw.basemodules.ad.base.AdError;

public interface AdListener {
    void onAdError(AdError error);

    void onAdLoaded(AdEvent event);

    void onAdClosed();

    void onAdOpened(AdEvent event);
}
