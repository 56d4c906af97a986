// Stand-in for com.fw.basemodules.ad.report.AdReporter of the maker's base SDK: ad reports record nothing.
package com.fw.basemodules.ad.report;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.ad.listener.AdCloseListener;

public final class AdReporter {
    public static void report(Context context, NativeAd ad, String placement, int position) {
    }

    public static void report(Context context, NativeAd ad, String placement, int position, int type) {
    }

    public static void reportShow(Context context, NativeAd ad, String placement, int position, int type) {
    }

    public static void reportEvent(Context context, NativeAd ad, String placement, int position, int type) {
    }

    public static void reportClick(Context context, NativeAd ad, int position, int type, String placement) {
    }

    public static void reportImpression(Context context, NativeAd ad, String placement, int position,
            AdReportListener listener) {
    }

    public static void addCallback(Context context, NativeAd ad, String placement, int position,
            AdCloseListener listener) {
    }
}
