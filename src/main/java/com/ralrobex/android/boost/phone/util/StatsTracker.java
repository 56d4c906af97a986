/*
 * Process-wide singleton created on the first getInstance call. The constructor obtains the
 * tracker field from f.a.a.n.a and the session from tracker.c(), and both event methods pass their
 * result to that session. reportReach also records the static lastReachTime, which shouldReport
 * reads to space out reach reports.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * 统计API
 */
public final class StatsTracker {
    private f.a.a.w session;
    /**
     * Epoch milliseconds of the last reach report; it stays 0 until then, which makes shouldReport
     * return true.
     */
    public static long lastReachTime = 0;
    private static StatsTracker instance;
    private f.a.a.n tracker;
    private Context appContext;

    public static StatsTracker getInstance(Context context) {
        synchronized (f.a.a.n.class) {
            if (instance == null) {
                instance = new StatsTracker(context);
                // Only the first caller's context is used, and later calls get the existing
                // instance whatever context they pass.
                instance.appContext = context.getApplicationContext();
            }
            return instance;
        }
    }


    private StatsTracker(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        tracker = f.a.a.n.a(context, "YOUR_SITE_ID", "https://tracker.example");
        session = tracker.c();

        f.a.a.n.b();
    }


    public final void sendEvent(String category, String action, String label) {
        // When session is null, events are dropped without any error.
        if (session != null) {
            session.a(f.a.a.w.a(category, action, label, 0, false));
        }
    }

    public final void sendLabelEvent(String label) {
        if (session != null) {
            session.a(f.a.a.w.a(label, null, null, 1, true));
        }
    }


    public final void reportReach() {
        sendLabelEvent("reach");
        lastReachTime = System.currentTimeMillis();
    }

    public static boolean shouldReport() {
        long now = System.currentTimeMillis();
        // This is true when more than ten minutes (600000 ms) have passed or the calendar day
        // differs; for example, a report at 23:58 followed by a check at 00:01 gives true after
        // only three minutes.
        return now - lastReachTime > 600000 ||
                !isSameDay(now, lastReachTime);
    }

    private static boolean isSameDay(long time1, long time2) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(new Date(time1));
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(new Date(time2));
            return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1
                    .get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR));
        } catch (Exception e) {
            return false;
        }
    }

}
