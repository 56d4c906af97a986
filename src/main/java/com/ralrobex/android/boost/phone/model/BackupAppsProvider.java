/*
 * Works like AppsProvider but is backed by the backupapps table. onCreate replaces both the helper
 * and the table name, and every inherited query and write uses them.
 */
package com.ralrobex.android.boost.phone.model;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The backed-up APKs (table backupapps in BackupAppsDbHelper's database). APP_APK_PATH is the backup
 * file and is the seventh column (index 6).
 */
public final class BackupAppsProvider extends AppsProvider {

    public static final String AUTHORITY = "com.ralrobex.android.boost.phone.backupapps";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/backupapps");

    static void createTable(SQLiteDatabase db) {
        // The declared type LONG gives APP_SIZE_VALUE numeric affinity in SQLite, so byte counts
        // are still stored as integers.
        db.execSQL("CREATE TABLE backupapps (_id INTEGER PRIMARY KEY, APP_NAME TEXT, PACKAGE_NAME TEXT, "
                + "APP_VERSION TEXT, APP_SIZE TEXT, APP_SIZE_VALUE LONG, APP_APK_PATH TEXT)");
    }

    @Override
    public boolean onCreate() {
        dbHelper = new BackupAppsDbHelper(this, getContext());
        table = "backupapps";
        return true;
    }
}
