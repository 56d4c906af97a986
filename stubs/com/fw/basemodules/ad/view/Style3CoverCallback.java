// Stand-in for com.fw.basemodules.ad.view.Style3CoverCallback of the maker's base SDK: the image loader's
// callback for the cover of a bound AdFullScreenStyle3; no ad is ever bound here.
package com.fw.basemodules.ad.view;

public class Style3CoverCallback {
    public Style3CoverCallback(AdFullScreenStyle3 style) {
    }
}
