// Stand-in for com.fw.basemodules.ad.config.AdConfigLoader of the maker's base SDK: no ad config is fetched, so
// there is none to load.
package com.fw.basemodules.ad.config;

import android.content.Context;

public final class AdConfigLoader {
    public static AdConfig load(Context context, int position, Object extra) {
        return null;
    }
}
