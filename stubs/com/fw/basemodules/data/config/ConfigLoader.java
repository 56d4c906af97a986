// Stand-in for com.fw.basemodules.data.config.ConfigLoader of the maker's base SDK: no ad config is fetched, so
// there is none to load.
package com.fw.basemodules.data.config;

import android.content.Context;

import com.fw.basemodules.entity.AdConfig;

public class ConfigLoader {
    public ConfigLoader(Context context) {
    }

    public AdConfig load() {
        return null;
    }
}
