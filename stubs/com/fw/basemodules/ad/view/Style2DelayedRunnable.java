// Stand-in for com.fw.basemodules.ad.view.Style2DelayedRunnable of the maker's base SDK: the delayed action of
// a bound AdFullScreenStyle2; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style2DelayedRunnable implements Runnable {
    public Style2DelayedRunnable(AdFullScreenStyle2 style, NativeAd ad, String placement, int position) {
    }

    @Override
    public void run() {
    }
}
