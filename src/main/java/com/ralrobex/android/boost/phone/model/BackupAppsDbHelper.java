/*
 * Opens a SQLite file named backupapp.db whose table is built by BackupAppsProvider.createTable.
 * On a version change onUpgrade drops the backupapps table and recreates it, so its stored rows
 * are lost.
 */
package com.ralrobex.android.boost.phone.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class BackupAppsDbHelper extends SQLiteOpenHelper {
    final BackupAppsProvider provider;

    public BackupAppsDbHelper(BackupAppsProvider provider, Context context) {
        super(context, "backupapp.db", null, 1);
        this.provider = provider;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        BackupAppsProvider.createTable(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS backupapps");
        onCreate(database);
    }
}
