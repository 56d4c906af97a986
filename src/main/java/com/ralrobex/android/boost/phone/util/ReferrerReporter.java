/*
 * Sends the install referrer to the stats endpoint on a background thread. If no referrer is
 * passed in, it falls back to the copy saved after an earlier failed send.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class ReferrerReporter {

    public static void reportReferrer(final Context context, String referrer) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A null or empty argument means a retry, so the saved referrer is used instead; if none
        // was saved, nothing is sent.
        if (TextUtils.isEmpty(referrer)) {
            referrer = prefs.getString("INSTALL_REFERRER", null);
            Log.d("SC", "Restore referrer from preference:" + referrer);
        }
        if (!TextUtils.isEmpty(referrer)) {
            Map<String, Object> map = new HashMap<>();
            map.put("refer", referrer);
            Log.d("SC", "Send referrer:" + referrer);
            // ReferrerCallback clears or saves the referrer when the post finishes, so a failed
            // send is tried again on a later call.
            postStats(context, "stat/refer", map, new ReferrerCallback(prefs, referrer));
        }
    }

    /**
     * 后台post统计数据
     */
    public static void postStats(Context context, String cmd, Map params, ReportCallback callback) {
        // This returns at once, and the callback, if any, runs on the new thread rather than the
        // caller's.
        new StatsPostThread(context, cmd, params, callback).start();
    }
}
