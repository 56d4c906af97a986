// Stand-in for com.fw.basemodules.ad.view.Style5AdListener of the maker's base SDK: the close callback of a
// bound AdFullScreenStyle5; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.fw.basemodules.ad.listener.AdCloseListener;

public class Style5AdListener implements AdCloseListener {
    public Style5AdListener(AdFullScreenStyle5 style) {
    }

    @Override
    public void onAdClosed() {
    }
}
