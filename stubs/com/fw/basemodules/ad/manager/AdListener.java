// Stand-in for com.fw.basemodules.ad.manager.AdListener of the maker's base SDK.
package com.fw.basemodules.ad.manager;

import com.fw.basemodules.ad.model.AdError;

public interface AdListener {
    void onError(AdError item);

    void onLoaded(AdEvent event);

    void onTimeout();

    void onReady(AdEvent event);
}
