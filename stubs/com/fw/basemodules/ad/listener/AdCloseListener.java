// Stand-in for com.fw.basemodules.ad.listener.AdCloseListener of the maker's base SDK.
package com.fw.basemodules.ad.listener;

public interface AdCloseListener {
    void onAdClosed();
}
