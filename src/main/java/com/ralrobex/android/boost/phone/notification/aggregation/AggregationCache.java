package com.ralrobex.android.boost.phone.notification.aggregation;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In-memory copy of the packages whose notifications the cleaner holds back, kept in the
 * "aggregation_cache" prefs across process starts.
 */
public final class AggregationCache {
    public static final List<String> packages = new ArrayList<>();

    public static synchronized void init(Context context) {
        packages.clear();
        String saved = context.getSharedPreferences("aggregation_cache", Context.MODE_PRIVATE).getString("packages", "");
        if (!saved.isEmpty()) {
            packages.addAll(Arrays.asList(saved.split(",")));
        }
    }

    public static synchronized void clear(Context context) {
        packages.clear();
        context.getSharedPreferences("aggregation_cache", Context.MODE_PRIVATE).edit().remove("packages").apply();
    }
}
