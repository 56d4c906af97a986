// Stand-in for com.fw.basemodules.ad.view.Style6DelayedRunnable of the maker's base SDK: the delayed action of
// a bound AdFullScreenStyle6; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style6DelayedRunnable implements Runnable {
    public Style6DelayedRunnable(AdFullScreenStyle6 style, NativeAd ad, String placement, int position) {
    }

    @Override
    public void run() {
    }
}
