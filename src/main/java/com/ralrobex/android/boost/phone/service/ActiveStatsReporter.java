/*
 * Reports an active-user event. When the base module calls report(), it posts to the stat/active
 * path through ReferrerReporter, using the stored context and passing null for both extra
 * arguments.
 */
package com.ralrobex.android.boost.phone.service;

import android.content.Context;

import com.ralrobex.android.boost.phone.util.ReferrerReporter;

final class ActiveStatsReporter implements com.fw.basemodules.utils.ActiveStatsCallback {
   final SyncService service;
   final Context context;

   ActiveStatsReporter(SyncService service, Context context) {
      this.service = service;
      this.context = context;
   }

   @Override
   public final void report() {
      ReferrerReporter.postStats(this.context, "stat/active", null, null);
   }
}
