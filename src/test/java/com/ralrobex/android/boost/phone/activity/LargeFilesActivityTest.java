/*
 * Checks that the large files screen lists the 50 MB and 20 MB files, largest first, and leaves
 * out the 5 MB one. It then deletes one file through a long press and two confirmations.
 * MediaIndex answers the media store's content URIs with an in-memory SQLite table registered
 * under the "media" authority. mediaFile creates each file and adds its row to that table. waitFor
 * alternates short sleeps with main looper time until the screen's background work has posted its
 * result.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LargeFilesActivityTest {

    /** The media index: a table that runs the SQL the app sends. */
    public static class MediaIndex extends ContentProvider {
        /**
         * One database per provider instance, created in onCreate and used by every later call.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // Passing null opens an in-memory database, so nothing reaches disk and every test
            // starts empty.
            db = SQLiteDatabase.create(null);
            // A query that names a column not in this table fails with an SQL error.
            db.execSQL("CREATE TABLE files (_data TEXT, _size INTEGER, date_modified INTEGER, _display_name TEXT, title TEXT)");
            return true;
        }

        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The app's selection, arguments and sort order go straight to SQLite, so the app's
            // own size filter and ordering are what run.
            return db.query("files", columns, selection, args, null, null, order);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The uri is ignored, and every insert lands in the single files table.
            db.insert("files", null, values);
            return uri;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            // Deletes are applied, so a removed file's row is gone from later queries.
            return db.delete("files", selection, args);
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override public String getType(Uri uri) {
            return null;
        }
    }

    private static File mediaFile(String name, long megaBytes) throws Exception {
        // Files are created under Movies in the external storage directory.
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing data. megaBytes << 20 is megaBytes
            // × 1048576, so 50 gives 52428800 bytes.
            out.setLength(megaBytes << 20);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        // The row records the file's real length, so the size the screen reads matches the disk.
        row.put("_size", file.length());
        row.put("date_modified", 1700000000L);
        // Robolectric resolves this URI to the provider registered under "media".
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static String name(ListView list, int row) {
        // getChildAt reads rows that have been laid out, so row is a position among the visible
        // children.
        return ((TextView) list.getChildAt(row).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listsLargeMediaFilesLargestFirstAndDeletesOne() throws Exception {
        // The provider is registered before the files are added, so the inserts reach it.
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        File small = mediaFile("small.mp3", 5);
        File middle = mediaFile("middle.zip", 20);
        File big = mediaFile("big.mp4", 50);

        LargeFilesActivity activity = Robolectric.buildActivity(LargeFilesActivity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        ListView list = activity.fileListView;
        // Only two rows: small.mp3 at 5 MB stays off the list, while the 20 MB and 50 MB files
        // make it.
        assertEquals(2, activity.adapter.getCount());
        assertEquals("big.mp4", name(list, 0));
        assertEquals("middle.zip", name(list, 1));

        // Long press, confirm, then confirm the deletion of the one-file selection.
        list.getChildAt(0).performLongClick();
        // The first positive button confirms the long-press dialog. The second, on the dialog that
        // follows, confirms deleting the one selected file.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> activity.adapter.getCount() == 1);

        assertFalse(big.exists());
        assertTrue(middle.exists() && small.exists());
        // The deleted path must be passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(big.getPath()));
        // The 52428800 bytes removed are reported as "50.0MB deleted".
        assertEquals("50.0MB deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("middle.zip", name(list, 0));
    }
}
