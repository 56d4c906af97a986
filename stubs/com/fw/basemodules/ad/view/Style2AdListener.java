// Stand-in for com.fw.basemodules.ad.view.Style2AdListener of the maker's base SDK: the close callback of a
// bound AdFullScreenStyle2; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.fw.basemodules.ad.listener.AdCloseListener;

public class Style2AdListener implements AdCloseListener {
    public Style2AdListener(AdFullScreenStyle2 style) {
    }

    @Override
    public void onAdClosed() {
    }
}
