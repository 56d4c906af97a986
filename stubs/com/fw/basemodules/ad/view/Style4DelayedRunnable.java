// Stand-in for com.fw.basemodules.ad.view.Style4DelayedRunnable of the maker's base SDK: the delayed action of
// a bound AdFullScreenStyle4; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style4DelayedRunnable implements Runnable {
    public Style4DelayedRunnable(AdFullScreenStyle4 style, NativeAd ad, String placement, int position) {
    }

    @Override
    public void run() {
    }
}
