/*
 * A background thread that waits three seconds and then reports the given referrer through
 * ReferrerReporter. An interrupt only cuts the wait short, and the report is still sent
 * afterwards.
 */
package com.ralrobex.android.boost.phone.receiver;

import android.content.Context;

import com.ralrobex.android.boost.phone.util.ReferrerReporter;

final class ReferrerDelayThread extends Thread {
	final ReferrerTrackingReceiver receiver;
	final Context context;
	final String referrer;

	ReferrerDelayThread(ReferrerTrackingReceiver receiver, Context context,
			String referrer) {
		this.receiver = receiver;
		this.context = context;
		this.referrer = referrer;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ReferrerReporter.reportReferrer(context, referrer);
	}
}
