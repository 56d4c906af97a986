// Stand-in for com.fw.basemodules.ad.view.Style7DelayedRunnable of the maker's base SDK: the delayed action of
// a bound AdFullScreenStyle7; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style7DelayedRunnable implements Runnable {
    public Style7DelayedRunnable(AdFullScreenStyle7 style, NativeAd ad, String placement, int position) {
    }

    @Override
    public void run() {
    }
}
