/*
 * Pairs a BackgroundTask with arguments for TaskHandler messages; progress messages read args[0].
 */
package com.ralrobex.android.boost.phone.util;

final class MessagePayload {
	final BackgroundTask owner;
	final Object[] args;

	MessagePayload(BackgroundTask task, Object... params) {
		owner = task;
		args = params;
	}
}
