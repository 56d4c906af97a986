// Stand-in for com.fw.basemodules.ad.view.Style5DelayedRunnable of the maker's base SDK: the delayed action of
// a bound AdFullScreenStyle5; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style5DelayedRunnable implements Runnable {
    public Style5DelayedRunnable(AdFullScreenStyle5 style, NativeAd ad, String placement, int position) {
    }

    @Override
    public void run() {
    }
}
