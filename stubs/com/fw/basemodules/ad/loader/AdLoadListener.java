// Stand-in for com.fw.basemodules.ad.loader.AdLoadListener of the maker's base SDK.
package com.fw.basemodules.ad.loader;

import com.fw.basemodules.ad.model.AdError;

public interface AdLoadListener {
    void onAdError(AdError error);

    void onAdLoaded(AdEvent event);

    void onAdFailed();

    void onAdUpdated(AdEvent event);
}
