// Stand-in for com.fw.basemodules.ad.view.Style3DelayedRunnable of the maker's base SDK: the delayed action of
// a bound AdFullScreenStyle3; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style3DelayedRunnable implements Runnable {
    public Style3DelayedRunnable(AdFullScreenStyle3 style, NativeAd ad, String placement, int position) {
    }

    @Override
    public void run() {
    }
}
