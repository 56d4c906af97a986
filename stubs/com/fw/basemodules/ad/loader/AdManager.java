// Stand-in for com.fw.basemodules.ad.loader.AdManager of the maker's base SDK: no ad ever loads, so no slot has one.
package com.fw.basemodules.ad.loader;

import android.content.Context;

public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdEvent getAdEvent(int position) {
        return null;
    }

    public void removeListener(int position, AdListener listener) {
    }
}
