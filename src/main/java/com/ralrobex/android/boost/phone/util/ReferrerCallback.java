/*
 * Keeps the install referrer in the default preferences until a report succeeds. Success removes
 * the saved INSTALL_REFERRER, and failure stores this referrer so ReferrerReporter can send it
 * again on its next call.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.SharedPreferences;

final class ReferrerCallback implements ReportCallback {
    final SharedPreferences prefs;
    final String referrer;

    ReferrerCallback(SharedPreferences prefs, String referrer) {
        this.prefs = prefs;
        this.referrer = referrer;
    }

    @Override
    public final void onSuccess() {
        prefs.edit().remove("INSTALL_REFERRER").apply();
    }

    @Override
    public final void onFailure() {
        prefs.edit().putString("INSTALL_REFERRER", referrer).apply();
    }
}
