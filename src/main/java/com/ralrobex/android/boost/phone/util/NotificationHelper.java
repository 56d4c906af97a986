/*
 * Keeps one process-wide torch state, made on the first getInstance call. torchAvailable is fixed
 * then from the flash feature. isTorchOn only tests whether some caller has set camera, so whoever
 * opens or releases the camera drives it.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Torch state of the toolbar notification: the torch is on while the camera is held open.
 */
public final class NotificationHelper {
    private static NotificationHelper instance;
    public Camera camera;
    public Camera.Parameters cameraParams;
    public boolean torchAvailable;

    private NotificationHelper(Context context) {
        torchAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton keeps no activity that a caller
            // passed in.
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isTorchOn() {
        return camera != null;
    }
}
