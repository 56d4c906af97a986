// Stand-in for com.fw.basemodules.ad.view.Style2CoverCallback of the maker's base SDK: the image loader's
// callback for the cover of a bound AdFullScreenStyle2; no ad is ever bound here.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style2CoverCallback {
    public Style2CoverCallback(AdFullScreenStyle2 style, NativeAd ad) {
    }
}
