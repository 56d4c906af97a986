/*
 * Defines the schema of one SQLite table that holds a row per installed app, with its display data
 * plus integer flag columns. The column names are public constants so other code can build queries
 * and ContentValues against the same names. onCreate builds the table from them when the database
 * file is first created, and onUpgrade does nothing, so the schema stays at version 1.
 */
package com.ralrobex.android.boost.phone.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * database helper
 */
public final class AppListDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "fastuninstaller";

    private static final int DATABASE_VERSION = 1;

    public static final String APPLIST_TABLE = "applist";

    public static final String ID = "_id";

    public static final String APP_NAME = "APP_NAME";

    public static final String APP_PACKAGENAME = "PACKAGE_NAME";

    public static final String APP_VERSION = "APP_VERSION";

    public static final String APP_SIZE = "APP_SIZE";

    public static final String APP_SIZE_VALUE = "APP_SIZE_VALUE";

    public static final String APP_LASTMODI_VALUE = "APP_LAST_MODI_VALUE";

    public static final String APP_LASTMODI = "APP_LAST_MODI";

    public static final String APP_IMAGE = "APP_IMAGE";

    public static final String APP_APK_PATH = "APP_APK_PATH";

    public static final String APP_IS_PREINSTALL = "APP_IS_PREINSTALL";

    public static final String APP_TYPE = "APP_TYPE";

    public static final String APP_UPDATE_TYPE = "APP_UPDATE_TYPE";

    public static final String ISCLEANWHITE = "IS_CLEAN_WHITE"; // 1 yes 0 no

    //APP_IS_UNINSTALL
    public static final String APP_UNINSTALL_FIELD = "APP_IS_UNINSTALL"; // 1 yes 0 no

    //APP_IS_LOCKED
    public static final String APP_IS_LOCKED_FIELD = "APP_IS_LOCKED"; // 1 yes 0 no

    /**
     * Unlike the clean white list, locked and intercept flags, this flag is not read back before a
     * reload; saveAppsToDb sets it fresh each time from the recommended lock list.
     */
    public static final String APP_IS_RECOMMEND_LOCK_FIELD = "APP_IS_RECOMMENDED_LOCK"; // 1 yes 0 no

    //APP_IS_INTERCEPT_NOTIFICATION
    public static final String APP_IS_INTERCEPT_NOTIFICATION_FIELD = "APP_IS_INTERCEPT_NOTIFICATION"; // 1 yes 0 no

    private Context context;

    /**
     * Package-private, so only classes in this package can open the database; the file name and
     * version are fixed constants.
     */
    AppListDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // ID is INTEGER PRIMARY KEY, so SQLite assigns it on insert. The LONG type name gets
        // NUMERIC affinity, so the size and modification values are stored as numbers beside their
        // TEXT forms. ISCLEANWHITE has no default and stores NULL if omitted, while the four later
        // flag columns default to 0.
        String CREATE_TABLE_APPLIST = "CREATE TABLE " + APPLIST_TABLE
                + " (" + ID + " INTEGER PRIMARY KEY," + APP_NAME + " TEXT,"
                + APP_PACKAGENAME + " TEXT," + APP_VERSION + " TEXT,"
                + APP_SIZE + " TEXT, " + APP_SIZE_VALUE + " LONG, "
                + APP_LASTMODI + " TEXT, " + APP_LASTMODI_VALUE + " LONG, "
                + APP_IMAGE + " TEXT,"
                + APP_APK_PATH + " TEXT, " + APP_IS_PREINSTALL + " TEXT, "
                + APP_TYPE + " INTEGER, "
                + APP_UPDATE_TYPE + " INTEGER, " + ISCLEANWHITE
                + " INTEGER," + APP_UNINSTALL_FIELD + " INTEGER DEFAULT 0, "
                + APP_IS_LOCKED_FIELD + " INTEGER DEFAULT 0, "
                + APP_IS_RECOMMEND_LOCK_FIELD + " INTEGER DEFAULT 0, "
                + APP_IS_INTERCEPT_NOTIFICATION_FIELD + " INTEGER DEFAULT 0 "
                + ")";
        db.execSQL(CREATE_TABLE_APPLIST);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
