package com.ralrobex.android.boost.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.ralrobex.android.boost.phone.util.NotificationHelper;

public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		// Handles only the torch shortcut action, and only when the pkg extra names this app. This
		// matches the intent TorchNotificationHelper builds.
		if (intent.getAction() != null
				&& intent.getAction().equalsIgnoreCase(
						"com.android.notification.shorcut.torch")) {
			String packageName = intent.getStringExtra("pkg");
			if (packageName != null
					&& packageName.equals(context.getPackageName())) {
				NotificationHelper nh = NotificationHelper.getInstance(context);
				// 更新点击后的状态
				TorchNotificationHelper.showTorchNotification(context,
						!nh.isTorchOn());
				// The notification is redrawn with the inverted state first. switchTorch() then gets
				// the state from before the click and switches the camera the other way.
				boolean torchOn = nh.isTorchOn();
				switchTorch(torchOn, nh);
				// A switch that failed leaves the state as it was, so the notification shows it again.
				if (nh.isTorchOn() == torchOn) {
					TorchNotificationHelper.showTorchNotification(context, torchOn);
				}
			}
		}
	}

	/**
	 * Turns the torch off when it is on, otherwise turns it on if a torch is
	 * available.
	 * 
	 * @param on
	 *            whether the torch is currently on
	 * @param nh
	 *            the torch state holder
	 */
	private void switchTorch(boolean on, NotificationHelper nh) {
		if (on) {
			if (nh.torchAvailable && nh.camera != null
					&& nh.cameraParams != null) {
				try {
					nh.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					nh.camera.setParameters(nh.cameraParams);
					nh.camera.stopPreview();
					nh.camera.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Cleared even if release threw, so the next click opens a new camera.
				nh.camera = null;
			}

		} else {
			if (nh.torchAvailable) {

				if (nh.camera == null) {
					try {
						nh.camera = Camera.open();
						// Parameters are fetched here only when none are cached. If open() throws,
						// camera stays null and the torch is not switched on.
						if (nh.cameraParams == null) {
							nh.cameraParams = nh.camera.getParameters();
						}
					} catch (RuntimeException e) {
					}
				}

				if (nh.camera != null && nh.cameraParams != null) {
					try {
						// Parameters are read again from the open camera before the flash mode is
						// set.
						nh.cameraParams = nh.camera.getParameters();
						nh.cameraParams
								.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						nh.camera.setParameters(nh.cameraParams);
						nh.camera.startPreview();
						nh.camera.setPreviewTexture(new SurfaceTexture(0));
					} catch (Exception e) {
						// No light: the camera is let go, so the torch reads as off.
						nh.camera.release();
						nh.camera = null;
					}
				}
			}
		}
	}
}
