/*
 * Holds one shared instance built on the application's prefs and caches the colour in memory.
 * setColor changes only the cache until save writes it together with a fresh change time.
 */
package com.ralrobex.android.boost.phone.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

/**
 * Theme colour store: the chosen colour and the time it last changed live in the "theme" prefs.
 * Pages paint their toolbar, status bar and themed roots with it, and recreate themselves when
 * the colour changed after their content was set.
 */
public final class ThemeEditor {
    private static ThemeEditor instance;
    private final SharedPreferences prefs;
    private int color;

    private ThemeEditor(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("theme", Context.MODE_PRIVATE);
        // The colour is 0 until one has been saved.
        color = prefs.getInt("color", 0);
    }

    public static synchronized ThemeEditor getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeEditor(context);
        }
        return instance;
    }

    public boolean isColorSet() {
        // Checks the stored prefs, so a colour that was set but not saved does not count.
        return prefs.contains("color");
    }

    public int getColor() {
        return color;
    }

    public ThemeEditor setColor(int color) {
        this.color = color;
        return this;
    }

    public void save() {
        // apply writes asynchronously; the timestamp is what isThemeChangedSince compares against.
        prefs.edit().putInt("color", color).putLong("changed_time", System.currentTimeMillis()).apply();
    }

    public static void applyTheme(Activity activity) {
        activity.getWindow().setStatusBarColor(getInstance(activity).color);
    }

    public static void applyTheme(View view) {
        if (view != null) {
            // Null views, such as a fragment's before its view exists, are skipped.
            view.setBackgroundColor(getInstance(view.getContext()).color);
        }
    }

    public static void apply(android.app.Fragment fragment) {
        applyTheme(fragment.getView());
    }

    public static void onContentViewSet(Activity activity) {
        // A page without a view with id toolbar gets null here and is left unpainted.
        applyTheme(activity.findViewById(R.id.toolbar));
    }

    /** A page that has not set its content yet (time -1) has nothing to repaint. */
    public static boolean isThemeChangedSince(Activity activity, long time) {
        // For example, content set at time 1000 and a save at 2000 gives true; with no save ever,
        // changed_time reads 0 and the result is false.
        return time >= 0 && getInstance(activity).prefs.getLong("changed_time", 0) > time;
    }
}
