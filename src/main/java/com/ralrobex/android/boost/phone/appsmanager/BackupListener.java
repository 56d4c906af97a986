package com.ralrobex.android.boost.phone.appsmanager;

import java.io.File;

/**
 * Told by BackupTask about one APK copy, on the main thread.
 */
public interface BackupListener {
    /** The copy of this APK starts. */
    void onBackupStarted();

    /** The copy ended with result (BackupTask.RESULT_SUCCESS or RESULT_FAILED) in file. */
    void onBackupFinished(int result, File file);

    /** count more bytes were copied. */
    void onBytesCopied(long count);
}
