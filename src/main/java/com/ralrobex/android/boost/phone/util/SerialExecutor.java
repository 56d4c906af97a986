package com.ralrobex.android.boost.phone.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Similar to {@link ThreadPoolExecutor} single-threaded pool.
 *
 */
final class SerialExecutor implements Executor {

	// Attributes
	final ArrayDeque queue = new ArrayDeque();
	// current task
	Runnable active;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.concurrent.Executor#execute(java.lang.Runnable)
	 */
	@Override
	public synchronized void execute(final Runnable r) {

		// rnew runnable wrapper and add to queue
		queue.offer(new SerialRunnable(this, r));

		// A new task starts only when none is active; otherwise it waits until the running one
		// calls scheduleNext.
		if (null == active) {
			scheduleNext();
		}
	}

	/**
	 * start new task
	 */
	protected synchronized void scheduleNext() {
		// next task
		if ((active = (Runnable) queue.poll()) != null) {
			// Tasks run one at a time, in submission order, on BackgroundTask.executor.
			BackgroundTask.executor.execute(active);
		}
	}
}
