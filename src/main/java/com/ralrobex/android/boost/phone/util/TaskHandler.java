package com.ralrobex.android.boost.phone.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Dispatches task messages on the main thread, whichever thread started the task.
 */
final class TaskHandler extends Handler {

	TaskHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public final void handleMessage(Message msg) {
		// msg.obj must be a MessagePayload or the cast throws, even for unknown codes.
		MessagePayload payload = (MessagePayload) msg.obj;

		switch (msg.what) {
		// Code 1 publishes args[0] as progress, code 2 finishes the task, and any other code is
		// ignored.
		case 1:
			payload.owner.deliverProgress(payload.args[0]);
			break;
		case 2:
			payload.owner.finish();
			break;
		default:
			break;
		}
	}
}//end TaskHandler
