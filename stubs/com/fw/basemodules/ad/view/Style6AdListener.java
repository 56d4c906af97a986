// Stand-in for com.fw.basemodules.ad.view.Style6AdListener of the maker's base SDK: the close callback of a
// bound AdFullScreenStyle6; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.fw.basemodules.ad.listener.AdCloseListener;

public class Style6AdListener implements AdCloseListener {
    public Style6AdListener(AdFullScreenStyle6 style) {
    }

    @Override
    public void onAdClosed() {
    }
}
