/*
 * Keeps a list of package names, one per held notification and with duplicates allowed, mirrored
 * to prefs as a single comma-joined string. init loads the list; add and remove change it and
 * rewrite the whole string; clear empties both. The changing methods are synchronized on the
 * class, and save is called only from inside them.
 */
package com.ralrobex.android.boost.phone.notification.aggregation;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In-memory copy of the packages of the notifications the cleaner holds (one entry each, so its
 * size is the count notification 17 shows), kept in the "aggregation_cache" prefs across process
 * starts.
 */
public final class AggregationCache {
    public static final List<String> packages = new ArrayList<>();

    public static synchronized void init(Context context) {
        packages.clear();
        String saved = context.getSharedPreferences("aggregation_cache", Context.MODE_PRIVATE).getString("packages", "");
        // This check matters because splitting an empty string yields one empty entry, which would
        // count as a notification.
        if (!saved.isEmpty()) {
            packages.addAll(Arrays.asList(saved.split(",")));
        }
    }

    /** One entry per held notification: the package it came from. */
    static synchronized void add(Context context, String packageName) {
        packages.add(packageName);
        save(context);
    }

    static synchronized void remove(Context context, String packageName) {
        // List.remove drops only the first matching entry, so a package with three held
        // notifications keeps two.
        packages.remove(packageName);
        save(context);
    }

    private static void save(Context context) {
        StringBuilder saved = new StringBuilder();
        for (String packageName : packages) {
            saved.append(saved.length() > 0 ? "," : "").append(packageName);
        }
        context.getSharedPreferences("aggregation_cache", Context.MODE_PRIVATE).edit().putString("packages", saved.toString()).apply();
    }

    public static synchronized void clear(Context context) {
        packages.clear();
        context.getSharedPreferences("aggregation_cache", Context.MODE_PRIVATE).edit().remove("packages").apply();
    }
}
