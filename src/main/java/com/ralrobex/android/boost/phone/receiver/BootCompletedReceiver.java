/*
 * Starts the lock service through LockService.startLockService for any broadcast it receives,
 * without looking at the intent's action or extras.
 */
package com.ralrobex.android.boost.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.android.boost.phone.appsmanager.LockService;

public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LockService.startLockService(context);
	}

}
