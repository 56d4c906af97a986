package com.ralrobex.android.boost.phone.service;

import android.content.Context;

import com.ralrobex.android.boost.phone.util.ReferrerReporter;

final class ActiveStatsReporter implements com.fw.basemodules.k.f_2 {
   final SyncService service;
   final Context context;

   ActiveStatsReporter(SyncService service, Context context) {
      this.service = service;
      this.context = context;
   }

   @Override
   public final void a() {
      ReferrerReporter.postStats(this.context, "stat/active", null, null);
   }
}
