// Stand-in for com.fw.basemodules.ad.view.Style5CoverCallback of the maker's base SDK: the image loader's
// callback for the cover of a bound AdFullScreenStyle5; no ad is ever bound here.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style5CoverCallback {
    public Style5CoverCallback(AdFullScreenStyle5 style, NativeAd ad) {
    }
}
