// Stand-in for com.onemobile.adnetwork.track.AdTracker, the maker's ad-network tracker: it records nothing.
package com.onemobile.adnetwork.track;

import android.content.Context;

import com.fw.basemodules.TrackCallback;

public final class AdTracker {
    public static void init(Context context, TrackCallback callback) {
    }
}
