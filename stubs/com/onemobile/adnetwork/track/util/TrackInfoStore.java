// Stand-in for com.onemobile.adnetwork.track.util.TrackInfoStore of the maker's ad-network tracker: it records nothing.
package com.onemobile.adnetwork.track.util;

import android.content.Context;

import com.onemobile.adnetwork.utils.AppBaseInfo;

public final class TrackInfoStore {
    private static final TrackInfoStore INSTANCE = new TrackInfoStore();

    public static TrackInfoStore getInstance(Context context) {
        return INSTANCE;
    }

    public void setAppBaseInfo(AppBaseInfo info) {
    }
}
