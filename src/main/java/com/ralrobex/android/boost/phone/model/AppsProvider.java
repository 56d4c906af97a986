/*
 * ContentProvider that sends every URI it receives to one SQLite table, chosen by the table and
 * dbHelper fields that onCreate sets. Queries return a cursor registered on the request URI.
 * Insert, delete and update write first and then call notifyChange on that same URI, so open
 * cursors and observers on it learn of the change. The URI is never parsed, so a path or id in it
 * does not narrow a query.
 */
package com.ralrobex.android.boost.phone.model;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The installed-apps table (applist in AppListDbHelper's database); BackupAppsProvider serves its
 * own table through the same calls.
 */
public class AppsProvider extends ContentProvider {

    public static final String AUTHORITY = "com.ralrobex.android.boost.phone.apps";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + AppListDbHelper.APPLIST_TABLE);

    /**
     * These fields are package-private and not final, so BackupAppsProvider's onCreate can replace
     * both before any call reads them.
     */
    SQLiteOpenHelper dbHelper;
    String table = AppListDbHelper.APPLIST_TABLE;

    @Override
    public boolean onCreate() {
        dbHelper = new AppListDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = dbHelper.getReadableDatabase().query(table, projection, selection,
                selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted, and the URI returned
        // then ends in /-1.
        long id = dbHelper.getWritableDatabase().insert(table, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().delete(table, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().update(table, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
