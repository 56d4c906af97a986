// Stand-in for com.fw.basemodules.ad.view.Style7CoverCallback of the maker's base SDK: the image loader's
// callback for the cover of a bound AdFullScreenStyle7; no ad is ever bound here.
package com.fw.basemodules.ad.view;

import com.facebook.ads.NativeAd;

public class Style7CoverCallback {
    public Style7CoverCallback(AdFullScreenStyle7 style, NativeAd ad) {
    }
}
