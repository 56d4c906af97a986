// Stand-in for com.fw.basemodules.ad.view.Style4AdListener of the maker's base SDK: the close callback of a
// bound AdFullScreenStyle4; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.fw.basemodules.ad.listener.AdCloseListener;

public class Style4AdListener implements AdCloseListener {
    public Style4AdListener(AdFullScreenStyle4 style) {
    }

    @Override
    public void onAdClosed() {
    }
}
