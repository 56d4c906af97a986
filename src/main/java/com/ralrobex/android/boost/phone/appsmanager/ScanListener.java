package com.ralrobex.android.boost.phone.appsmanager;

import java.io.File;

/**
 * Told by BackupTask about one APK copy, on the main thread.
 */
public interface ScanListener {
    /** The copy of this APK starts. */
    void onFileSkipped();

    /** The copy ended with result (BackupTask.RESULT_SUCCESS or RESULT_FAILED) in file. */
    void onFileFinished(int result, File file);

    /** count more bytes were copied. */
    void onBytesCounted(long count);
}
