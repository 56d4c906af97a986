/*
 * Handles the install referrer broadcast. The first one it accepts, if it has a non-empty
 * referrer, starts the delayed report thread and saves the referrer under INSTALL_REFERRER_BACKUP.
 * It also starts an ActiveUserCheckThread holding a ReferrerPostTask and forwards the intent to
 * the AppsFlyer receiver. Finally it starts BaseSyncService from a pool thread.
 */
package com.ralrobex.android.boost.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.MultipleInstallBroadcastReceiver;
import com.ralrobex.android.boost.phone.bean.ActiveUserCheckThread;

import java.util.concurrent.Executors;

/**
 * Handles the install referrer broadcast once per process.
 */
public class ReferrerTrackingReceiver extends BroadcastReceiver {
	/**
	 * This flag is static, so every receiver instance in the process shares it. It is set before
	 * the referrer is checked, so a broadcast with an empty referrer still blocks all later ones.
	 */
	public static boolean handled = false;

	@Override
	public void onReceive(final Context context, Intent intent) {
		final String action = intent.getAction();
		if ("com.android.vending.INSTALL_REFERRER".equals(action)) {
			Log.d("SC", "Broadcast:" + action);
			if (handled) {
				return;
			}
			handled = true;
			final String referrer = intent
					.getStringExtra("referrer");
			if (!TextUtils.isEmpty(referrer)) {
				new ReferrerDelayThread(this, context, referrer)
						.start();

				PreferenceManager.getDefaultSharedPreferences(context).edit()
						.putString("INSTALL_REFERRER_BACKUP", referrer)
						.apply();

				final ReferrerPostTask poster = new ReferrerPostTask(this);
				final ActiveUserCheckThread activeUserDetector = new ActiveUserCheckThread(
						context, referrer, poster);
				activeUserDetector.start();
				try {
					// The forwarded call is wrapped so that an exception in the third-party
					// receiver does not stop the sync start that follows.
					new MultipleInstallBroadcastReceiver().onReceive(context, intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

				Executors.newCachedThreadPool().execute(
						new SyncStartTask(this, context));
			}
		}
	}

	/**
	 * The Handler is created when the receiver is constructed, so it binds to the looper of the
	 * constructing thread. ReferrerPostTask posts through it.
	 */
	final Handler handler = new Handler();
}
