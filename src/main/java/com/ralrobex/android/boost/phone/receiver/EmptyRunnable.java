/*
 * A Runnable whose run does nothing; it only holds the ReferrerPostTask that posted it.
 */
package com.ralrobex.android.boost.phone.receiver;

final class EmptyRunnable implements Runnable {
	final ReferrerPostTask parent;

	EmptyRunnable(ReferrerPostTask postTask) {
		this.parent = postTask;
	}

	@Override
	public final void run() {
	}

}
