// Stand-in for com.fw.basemodules.ad.view.Style6CoverCallback of the maker's base SDK: the image loader's
// callback for the cover of a bound AdFullScreenStyle6; no ad is ever bound here.
package com.fw.basemodules.ad.view;

public class Style6CoverCallback {
    public Style6CoverCallback(AdFullScreenStyle6 style) {
    }
}
