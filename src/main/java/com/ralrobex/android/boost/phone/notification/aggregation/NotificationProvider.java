/*
 * Content provider over a single SQLite table in notifications.db that holds the rows
 * NotificationAggregator writes and reads. Every operation ignores the path of the passed Uri and
 * goes to that table, passing the selection, arguments and sort order straight through.
 */
package com.ralrobex.android.boost.phone.notification.aggregation;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The notifications the cleaner holds, one row each (columns key, pkg, id, tag, title, text, time).
 */
public final class NotificationProvider extends ContentProvider {

    public static final String AUTHORITY = "com.ralrobex.android.boost.phone.notification";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/notifications");

    private SQLiteOpenHelper dbHelper;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens the database only on the first get...Database call, so onCreate
        // stays cheap and the table is made on first use.
        dbHelper = new SQLiteOpenHelper(getContext(), "notifications.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id is filled by SQLite and is not read by getAll.
                db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, pkg TEXT,"
                        + " id INTEGER, tag TEXT, title TEXT, text TEXT, time INTEGER)");
            }

            // Version 1 is the only schema, so this is not called.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return dbHelper.getReadableDatabase().query("notifications", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns the Uri with the new row id appended. SQLiteDatabase.insert gives -1 when the
        // row can't be written, and that -1 is appended as it is.
        return ContentUris.withAppendedId(uri, dbHelper.getWritableDatabase().insert("notifications", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().delete("notifications", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().update("notifications", values, selection, selectionArgs);
    }
}
