/*
 * Result hook for one stats post, called exactly once on the StatsPostThread worker thread.
 */
package com.ralrobex.android.boost.phone.util;

public interface ReportCallback {
    public void onSuccess();

    public void onFailure();
}
