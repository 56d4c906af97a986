/*
 * Opens the app list database through AppListDbHelper under Robolectric, inserts one row with only
 * a package name and a size, and reads it back to check that the size is kept and that the lock
 * flag comes out as 0.
 */
package com.ralrobex.android.boost.phone.model;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListDbHelperTest {

    @Test
    public void createsAppListTableWithFlagDefaults() {
        SQLiteDatabase db = new AppListDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(AppListDbHelper.APP_PACKAGENAME, "com.example.notes");
        values.put(AppListDbHelper.APP_SIZE_VALUE, 3145728L);
        // The lock flag column is not put, so the 0 asserted below can only come from the table's
        // default for that column.
        db.insert(AppListDbHelper.APPLIST_TABLE, null, values);

        try (Cursor c = db.query(AppListDbHelper.APPLIST_TABLE,
                new String[] {AppListDbHelper.APP_SIZE_VALUE, AppListDbHelper.APP_IS_LOCKED_FIELD},
                AppListDbHelper.APP_PACKAGENAME + " = ?", new String[] {"com.example.notes"}, null, null, null)) {
            c.moveToFirst();
            assertEquals(3145728L, c.getLong(0));
            assertEquals(0, c.getInt(1));
        }
        db.close();
    }
}
