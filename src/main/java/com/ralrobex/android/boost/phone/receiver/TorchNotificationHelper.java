/*
 * Builds the ongoing status-bar notification with five shortcut buttons and posts it under a fixed
 * id, so each call replaces the previous notification. Four buttons open activities. The torch
 * button sends a broadcast that carries this package name, which NotificationReceiver answers by
 * calling back here with the new state. torchOpened changes only the torch button's text colour
 * and icon.
 */
package com.ralrobex.android.boost.phone.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.BoostActivity;
import com.ralrobex.android.boost.phone.activity.CleanActivity;
import com.ralrobex.android.boost.phone.activity.CpuCoolerActivity;
import com.ralrobex.android.boost.phone.activity.MainActivity;

/**
 * 通知栏构造类
 * 
 */
public final class TorchNotificationHelper {
	/**
	 * Create and show the torch notification. If it already exists, replace
	 * current one.
	 * 
	 * @param context
	 * @param torchOpened
	 *            whether the torch is opened
	 */
	public static void showTorchNotification(Context context,
			boolean torchOpened) {
		final RemoteViews contentView = new RemoteViews(
				context.getPackageName(), R.layout.custom_notification_layout);
		// Every click target below is attached to the RemoteViews contentView, not to the builder.
		final NotificationCompat.Builder nb = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notification_small)
				.setContent(contentView);

		// 设置为不可删除的
		nb.setOngoing(true);

		// Maximum priority is applied only on API 16 and above, and is written directly into the
		// builder's field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// maximum priority
			nb.mPriority = Notification.PRIORITY_MAX;
		}

		// all of views click event pending intent
		PendingIntent pendingIntent = null;
		Intent intent = null;

		intent = new Intent(context, MainActivity.class);
		// Each button uses its own request code, 0 to 4. FLAG_UPDATE_CURRENT refreshes the extras
		// of an existing matching PendingIntent each time the notification is rebuilt.
		pendingIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		contentView.setOnClickPendingIntent(R.id.main_action, pendingIntent);

		intent = new Intent(context, BoostActivity.class);
		// Each activity intent carries a target naming its button ("boost", "clean" or "cooler")
		// and from_toggle set to "toggle".
		intent.putExtra("target", "boost");
		intent.putExtra("from_toggle", "toggle");
		pendingIntent = PendingIntent.getActivity(context, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		contentView.setOnClickPendingIntent(R.id.boost_action, pendingIntent);

		intent = new Intent(context, CleanActivity.class);
		intent.putExtra("target", "clean");
		intent.putExtra("from_toggle", "toggle");
		pendingIntent = PendingIntent.getActivity(context, 2, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		contentView.setOnClickPendingIntent(R.id.clean_action, pendingIntent);

		intent = new Intent(context, CpuCoolerActivity.class);
		intent.putExtra("target", "cooler");
		intent.putExtra("from_toggle", "toggle");
		pendingIntent = PendingIntent.getActivity(context, 3, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		contentView.setOnClickPendingIntent(R.id.cpu_cooler_action,
				pendingIntent);

		// The action string and the pkg extra must match what NotificationReceiver checks. It
		// ignores the broadcast when pkg is not this app's package name.
		intent = new Intent("com.android.notification.shorcut.torch");
		intent.putExtra("pkg", context.getPackageName());
		pendingIntent = PendingIntent.getBroadcast(context, 4, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		contentView.setOnClickPendingIntent(R.id.torch_action, pendingIntent);

		// When opened, the torch button shows the selected text colour and the on icon. Otherwise
		// it shows dark text and the off icon.
		if (torchOpened) {
			contentView.setTextColor(
					R.id.torch_action_text,
					android.support.v4.content.ContextCompat.getColor(context,
							R.color.notify_text_selected_color));
			contentView.setImageViewResource(R.id.torch_action_icon,
					R.drawable.ic_notify_shortcut_torch_on);
		} else {
			contentView.setTextColor(R.id.torch_action_text, android.support.v4.content.ContextCompat.getColor(
					context, R.color.black_333333));
			contentView.setImageViewResource(R.id.torch_action_icon,
					R.drawable.ic_notify_shortcut_torch_off);
		}

		final NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reusing id 1001 replaces the earlier notification instead of adding a second one.
		nm.notify(1001, nb.build());
	}

}
