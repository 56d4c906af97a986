/*
 * A Runnable that, when run, posts an EmptyRunnable to the receiver's Handler, so the posted work
 * runs on that Handler's looper thread.
 */
package com.ralrobex.android.boost.phone.receiver;

final class ReferrerPostTask implements Runnable {
	final ReferrerTrackingReceiver receiver;

	ReferrerPostTask(ReferrerTrackingReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		receiver.handler.post(new EmptyRunnable(this));
	}

}
