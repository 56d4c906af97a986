// Stand-in for com.fw.basemodules.ad.view.Style3AdListener of the maker's base SDK: the close callback of a
// bound AdFullScreenStyle3; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.fw.basemodules.ad.listener.AdCloseListener;

public class Style3AdListener implements AdCloseListener {
    public Style3AdListener(AdFullScreenStyle3 style) {
    }

    @Override
    public void onAdClosed() {
    }
}
