/*
 * Checks the secure settings for this app's accessibility service, and opens an app's settings
 * page so that service can act on it.
 */
package com.ralrobex.android.boost.phone.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralrobex.android.boost.phone.service.MyAccessibilityService;

/**
 * The force-stop accessibility service: whether the user has turned it on, and a force stop
 * through it.
 */
public final class AccessibilityUtil {

    /** True when accessibility is on and MyAccessibilityService is among the enabled services. */
    public static boolean isAccessibilityEnabled(Context context) {
        if (Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services != null) {
            ComponentName service = new ComponentName(context, MyAccessibilityService.class);
            // The setting is a colon-separated list of flattened component names.
            // unflattenFromString also expands a short form such as
            // package/.MyAccessibilityService, and gives null for a malformed entry, which never
            // equals the service.
            for (String name : services.split(":")) {
                if (service.equals(ComponentName.unflattenFromString(name))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the system app-info screen of the package with request code 102, where
     * MyAccessibilityService presses force stop and OK.
     */
    public static void forceStopApp(Activity activity, String packageName) {
        // Set before the settings screen opens, so the service already sees it on when that screen
        // appears.
        MyAccessibilityService.enabled = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
        // The result comes back to the activity's onActivityResult with 102 when the user leaves
        // the settings screen.
        activity.startActivityForResult(intent, 102);
    }
}
