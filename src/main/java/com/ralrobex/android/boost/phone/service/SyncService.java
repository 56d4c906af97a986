/*
 * An IntentService that, for each intent, sends the active-stats report at most once every ten
 * minutes. It then calls ReferrerReporter with a null referrer and reports reach through
 * StatsTracker. Finally it refreshes the app list on a pool thread.
 */
package com.ralrobex.android.boost.phone.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralrobex.android.boost.phone.model.AppListManager;
import com.ralrobex.android.boost.phone.model.AppListRefreshTask;
import com.ralrobex.android.boost.phone.util.ReferrerReporter;
import com.ralrobex.android.boost.phone.util.StatsTracker;

import java.util.concurrent.Executors;

public class SyncService extends IntentService {
	public SyncService() {
		super("SyncService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		SharedPreferences sharedpreferences = getSharedPreferences("mysecurity",
				MODE_PRIVATE);
		long time = sharedpreferences.getLong("ONLINE_LOG_LAST_TIME", 0L);
		// The interval is 10 * 60 * 1000 = 600000 ms, and a stored time of 0 makes the first run
		// report. The timestamp is saved before the report runs, so the next report waits the full
		// ten minutes whatever the outcome.
		if (System.currentTimeMillis() - time > 10L * 60 * 1000) {
			sharedpreferences.edit()
					.putLong("ONLINE_LOG_LAST_TIME", System.currentTimeMillis())
					.apply();
			com.fw.basemodules.utils.ActiveStatsRunner.run(this, new ActiveStatsReporter(this,
					this));
		}
		ReferrerReporter.reportReferrer(this, null);
		StatsTracker.getInstance(getApplicationContext()).reportReach();
		AppListManager appListManager = AppListManager.getInstance(this);
		Executors.newCachedThreadPool().execute(new AppListRefreshTask(appListManager));
	}
}
