/*
 * Runs the body of a BackgroundTask: it marks the task running, lowers the thread to background
 * priority, runs process() and returns whatever postResult makes of the result.
 */
package com.ralrobex.android.boost.phone.util;

final class PriorityCallable extends ArgsCallable {

	private final BackgroundTask owner;

	PriorityCallable(BackgroundTask owner) {
		this.owner = owner;
	}

	@Override
	public final Object call() {
		owner.running.set(true);

		// assign the background priority
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

		return owner.postResult(owner.process());
	}
}
