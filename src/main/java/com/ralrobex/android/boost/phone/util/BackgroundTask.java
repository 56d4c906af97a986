/*
 * Wraps a job in a FutureTask handed to a shared serial executor, and routes progress and the
 * result through a per-run TaskHandler as messages 1 and 2. execute calls the start hooks on the
 * caller's thread before queuing, so they always run before the background hook.
 */
package com.ralrobex.android.boost.phone.util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the app's background jobs. Tasks run one after another on a worker thread; progress and
 * the result come back on the main thread. Subclasses use either hook set:
 * onPreExecute/doInBackground/onPostExecute, onStart/runInBackground/onResult or
 * onTaskStarted/runInBackground/onTaskFinished. A cancelled task gets no result call.
 */
public abstract class BackgroundTask {

	// Worker threads; SerialExecutor feeds them one task at a time.
	static final Executor executor = Executors.newCachedThreadPool();
	private static final Executor serialExecutor = new SerialExecutor();

	final AtomicBoolean running = new AtomicBoolean();
	/**
	 * Checked on the handler's side before every progress and result call; execute never resets
	 * it.
	 */
	protected final AtomicBoolean cancelled = new AtomicBoolean();
	private TaskHandler handler;
	private FutureTask future;
	private Object result;

	/**
	 * A second call replaces handler and future, so cancel reaches only the latest run.
	 */
	public final void execute(Object... params) {
		handler = new TaskHandler();
		onPreExecute();
		onStart();
		onTaskStarted();
		PriorityCallable callable = new PriorityCallable(this);
		callable.args = params;
		future = new FutureTask(callable) {
			@Override
			protected void done() {
				// A failure in the background hook is rethrown on the worker, as AsyncTask does.
				try {
					get();
				} catch (ExecutionException e) {
					throw new RuntimeException(e.getCause());
				} catch (CancellationException | InterruptedException ignored) {
				}
			}
		};
		serialExecutor.execute(future);
	}

	public final void start(Object... params) {
		execute(params);
	}

	public final void executeTask(Object... params) {
		execute(params);
	}

	public final void cancel() {
		// The flag is set before the future is cancelled, so finish still drops a result message
		// that is already on its way. A call before execute only sets the flag, and the later run
		// then delivers nothing. cancel(true) may interrupt the worker while the hook runs.
		cancelled.set(true);
		if (future != null) {
			future.cancel(true);
		}
	}

	public final void cancelTask() {
		cancel();
	}

	/** Called on a worker thread: the subclass's background hook. */
	final Object process() {
		return doInBackground();
	}

	/** Called on a worker thread: hands the result to the handler's thread. */
	final Object postResult(Object value) {
		// Stored before the message is sent, so finish can read it once message 2 arrives.
		result = value;
		handler.obtainMessage(2, new MessagePayload(this)).sendToTarget();
		return value;
	}

	/** Called on the handler's thread when the background hook has returned. */
	final void finish() {
		// The three result hooks run in this order, each with the same value.
		if (!cancelled.get()) {
			onPostExecute(result);
			onResult(result);
			onTaskFinished(result);
		}
	}

	/** Called from doInBackground: the values reach onProgressUpdate on the handler's thread. */
	protected final void publishProgress(Object... values) {
		// The values go as one array in the payload, and deliverProgress casts it back to
		// Object[].
		handler.obtainMessage(1, new MessagePayload(this, (Object) values)).sendToTarget();
	}

	/** Called on the handler's thread with the array that publishProgress was given. */
	final void deliverProgress(Object values) {
		if (!cancelled.get()) {
			onProgressUpdate((Object[]) values);
		}
	}

	protected void onPreExecute() {
	}

	protected void onStart() {
	}

	protected void onTaskStarted() {
	}

	/**
	 * The default chains to runInBackground, so a subclass overrides either one; runInBackground
	 * returns null unless overridden.
	 */
	protected Object doInBackground() {
		return runInBackground();
	}

	protected Object runInBackground() {
		return null;
	}

	protected void onProgressUpdate(Object[] values) {
	}

	protected void onPostExecute(Object result) {
	}

	protected void onResult(Object result) {
	}

	protected void onTaskFinished(Object result) {
	}
}
