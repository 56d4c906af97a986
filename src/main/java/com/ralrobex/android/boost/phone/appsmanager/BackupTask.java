package com.ralrobex.android.boost.phone.appsmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralrobex.android.boost.phone.holder.BackupFinishEvent;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.model.BackupAppsProvider;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one app's APK to the backup folder as name_version.apk and records it in
 * BackupAppsProvider, with the package and size that the app list holds for that APK.
 */
public final class BackupTask extends BackgroundTask {

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 0;

    private final Context context;
    private final String apkPath;
    private final String appName;
    private final String version;
    private final BackupListener listener;
    private final File backupFile;

    public BackupTask(Context context, String apkPath, String appName, String version, BackupListener listener) {
        this.context = context;
        this.apkPath = apkPath;
        this.appName = appName;
        this.version = version;
        this.listener = listener;
        backupFile = new File(AppFileHelper.getBackupDir(),
                AppFileHelper.toSafeFileName(appName) + "_" + AppFileHelper.toSafeFileName(version) + ".apk");
    }

    @Override
    protected void onPreExecute() {
        listener.onBackupStarted();
    }

    @Override
    protected Object doInBackground() {
        backupFile.getParentFile().mkdirs();
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(apkPath); OutputStream out = new FileOutputStream(backupFile)) {
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
                publishProgress(Long.valueOf(bytesRead));
            }
        } catch (IOException e) {
            return RESULT_FAILED;
        }
        ContentValues values = new ContentValues();
        values.put("APP_NAME", appName);
        values.put("APP_VERSION", version);
        values.put("APP_APK_PATH", backupFile.getAbsolutePath());
        Cursor cursor = context.getContentResolver().query(AppsProvider.CONTENT_URI,
                new String[] {"PACKAGE_NAME", "APP_SIZE", "APP_SIZE_VALUE"}, "APP_APK_PATH=?", new String[] {apkPath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            values.put("PACKAGE_NAME", cursor.getString(0));
            values.put("APP_SIZE", cursor.getString(1));
            values.put("APP_SIZE_VALUE", cursor.getLong(2));
        }
        if (cursor != null) {
            cursor.close();
        }
        context.getContentResolver().insert(BackupAppsProvider.CONTENT_URI, values);
        return RESULT_SUCCESS;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        listener.onBytesCopied((Long) values[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        listener.onBackupFinished((Integer) result, backupFile);
        EventBus.getDefault().post(new BackupFinishEvent());
    }
}
