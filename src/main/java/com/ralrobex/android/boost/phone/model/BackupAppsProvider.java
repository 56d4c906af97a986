package com.ralrobex.android.boost.phone.model;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The backed-up APKs (table backupapps in BackupAppsDbHelper's database). APP_APK_PATH is the backup
 * file and is the seventh column (index 6).
 */
public final class BackupAppsProvider extends ContentProvider {

    public static final String AUTHORITY = "com.ralrobex.android.boost.phone.backupapps";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/backupapps");

    private BackupAppsDbHelper dbHelper;

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE backupapps (_id INTEGER PRIMARY KEY, APP_NAME TEXT, PACKAGE_NAME TEXT, "
                + "APP_VERSION TEXT, APP_SIZE TEXT, APP_SIZE_VALUE LONG, APP_APK_PATH TEXT)");
    }

    @Override
    public boolean onCreate() {
        dbHelper = new BackupAppsDbHelper(this, getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = dbHelper.getReadableDatabase().query("backupapps", projection, selection, selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = dbHelper.getWritableDatabase().insert("backupapps", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().delete("backupapps", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().update("backupapps", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
