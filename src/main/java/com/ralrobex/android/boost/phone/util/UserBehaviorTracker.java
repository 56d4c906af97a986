/*
 * Stores user actions in a private preferences file as one appended string, and records the time
 * of the first action. uploadAndClearBehavior later sends that string through StatsTracker as a
 * "path" event and empties the file.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

/**
 * @Fuction: 用户行为跟踪
 */
public final class UserBehaviorTracker {


    /**
     * 跟踪用户行为
     *
     * @param context  上下文
     * @param group    组
     * @param behavior 行为
     */
    public static void trackUserBehavior(Context context, String group, String behavior) {
        try {
            SharedPreferences sp = context
                    .getSharedPreferences("track_user_behavior", Context.MODE_PRIVATE);
            String lastPath = sp.getString("track_user_behavior_sequence", "");
            Editor ed = sp.edit();
            long startTime = sp.getLong("user_behavior_start_time", 0);
            // A stored value of 0 means no start time yet, so only the first tracked action after
            // a clear sets it.
            if (startTime == 0) {
                ed.putLong("user_behavior_start_time", System.currentTimeMillis());
            }
            // Each call appends ">group-behavior"; for example, ("home","clean") and then
            // ("result","back") give ">home-clean>result-back".
            lastPath = lastPath + ">" + group + "-" + behavior;
            ed.putString("track_user_behavior_sequence", lastPath);
            ed.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * 上报和清除用户的行为的跟踪文件
     *
     * @param context 上下文
     */
    public static void uploadAndClearBehavior(Context context) {
        SharedPreferences sp = context.getSharedPreferences("track_user_behavior", Context.MODE_PRIVATE);
        String lastPath = sp.getString("track_user_behavior_sequence", "");
        if (!TextUtils.isEmpty(lastPath)) {
            try {
                // clear wipes the start time as well as the sequence, and commit writes it
                // synchronously. Clearing happens before the send, so the stored sequence is gone
                // even if sending throws.
                sp.edit().clear().commit();
            } catch (Exception ignored) {
            }
            try {
                if (context != null) {
                    StatsTracker.getInstance(context).sendEvent("path", lastPath, null);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
