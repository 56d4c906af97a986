// Stand-in for com.fw.basemodules.ad.view.Style4CoverCallback of the maker's base SDK: the image loader's
// callback for the cover of a bound AdFullScreenStyle4; no ad is ever bound here.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style4CoverCallback {
    public Style4CoverCallback(AdFullScreenStyle4 style, NativeAd ad) {
    }
}
