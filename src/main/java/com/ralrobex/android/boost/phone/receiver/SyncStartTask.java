/*
 * A Runnable that calls BaseSyncService.start with the stored context, so ReferrerTrackingReceiver
 * can start the sync from an executor thread.
 */
package com.ralrobex.android.boost.phone.receiver;

import android.content.Context;

import com.fw.basemodules.service.BaseSyncService;

final class SyncStartTask implements Runnable {
	final ReferrerTrackingReceiver receiver;
	final Context context;

	SyncStartTask(ReferrerTrackingReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run() {
		BaseSyncService.start(context);
	}
}
