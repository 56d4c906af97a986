// Stand-in for com.fw.basemodules.ad.view.Style7AdListener of the maker's base SDK: the close callback of a
// bound AdFullScreenStyle7; no ad is ever bound here, so it has nothing to do.
package com.fw.basemodules.ad.view;

import com.fw.basemodules.ad.listener.AdCloseListener;

public class Style7AdListener implements AdCloseListener {
    public Style7AdListener(AdFullScreenStyle7 style) {
    }

    @Override
    public void onAdClosed() {
    }
}
