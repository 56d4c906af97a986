/*
 * Wraps a task for SerialExecutor. The finally block schedules the next queued task even if this
 * one throws, so one failure does not stall the queue.
 */
package com.ralrobex.android.boost.phone.util;

final class SerialRunnable implements Runnable {

	// Attributes
	final SerialExecutor executor;
	final Runnable task;

	// Constructor
	SerialRunnable(SerialExecutor e, Runnable t) {
		this.executor = e;
		this.task = t;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			task.run();
		} finally {
			executor.scheduleNext();
		}
	}
} // end class SerialRunnable
