// Stand-in for com.fw.basemodules.activity.NotifyFBAdDialogNoPadding of the maker's base SDK (a full-screen native
// ad dialog): no ad ever loads, so there is nothing to show.
package com.fw.basemodules.activity;

import android.content.Context;

import com.facebook.ads.NativeAd;

public final class NotifyFBAdDialogNoPadding {
    public static void show(Context context, NativeAd ad, String tag, int styleType, int layoutType, int showType) {
    }
}
