/*
 * Drives AppsManagerActivity against three fake installed apps whose APK files are 3000, 1000 and
 * 2000 bytes long. Both content providers are registered and the app list is filled before each
 * test. The tests sort by size, filter by name, back up an app, open the backup history, handle a
 * removal broadcast and refresh. UI updates arrive on the main looper, which this test advances by
 * hand, so each check idles it or polls with waitFor.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.model.AppListManager;
import com.ralrobex.android.boost.phone.model.AppListRefreshTask;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.model.BackupAppsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppsManagerActivityTest {
    private Application app;

    @Before
    public void installApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(AppsProvider.class, AppsProvider.AUTHORITY);
        Robolectric.setupContentProvider(BackupAppsProvider.class, BackupAppsProvider.AUTHORITY);
        install("com.example.alpha", "Alpha", 3000);
        install("com.example.beta", "Beta", 1000);
        install("com.example.gamma", "Gamma", 2000);
        // What SyncService runs at start: fills the app list from the installed packages.
        new AppListRefreshTask(newAppListManager(app)).run();
    }

    /** The manager is a process-wide singleton; a new test application needs a new one. */
    public static AppListManager newAppListManager(Application app) throws Exception {
        Field instance = AppListManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the first null stands for the object and the second is the new
        // value.
        instance.set(null, null);
        return AppListManager.getInstance(app);
    }

    @Test
    public void sortsSearchesBacksUpAndShowsHistory() throws Exception {
        AppsManagerActivity activity = Robolectric.buildActivity(AppsManagerActivity.class).setup().get();
        waitFor(() -> activity.listView.getVisibility() == View.VISIBLE);

        shadowOf(activity).clickMenuItem(R.id.menu_backup_sort);
        // Sizes come from the APK lengths, so the order checked is Alpha 3000, Gamma 2000, Beta
        // 1000.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_order_filesizez).performClick();
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta"), shownNames(activity.listView));

        // Only Gamma contains amm, so the filter leaves a single app row.
        activity.searchEdit.setText("amm");
        assertEquals(Arrays.asList("Gamma"), shownNames(activity.listView));

        // Tap Gamma, then Backup in the options dialog.
        row(activity.listView, 1).performClick();
        // Runs the click's posted work so that the options dialog exists before it is looked up.
        idle();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.layout);
        // Relies on Backup being the third child in the dialog's layout.
        items.getChildAt(2).performClick();
        waitFor(() -> activity.backupCompleteLayout.getVisibility() == View.VISIBLE);
        // The copy is named from the label and versionName. Its 2000 bytes match Gamma's fake APK,
        // so the whole file was copied.
        File copy = new File(AppFileHelper.getBackupDir(), "Gamma_1.0.apk");
        assertEquals(2000, copy.length());
        // The completion text is expected to carry the count after a colon.
        assertTrue(activity.completeNumText.getText().toString().contains(":1"));

        activity.backupViewButton.performClick();
        // The button's intent is captured, and the history activity is then built from it by hand.
        Intent history = shadowOf(activity).getNextStartedActivity();
        AppsBackupHistoryActivity historyActivity =
                Robolectric.buildActivity(AppsBackupHistoryActivity.class, history).setup().get();
        ListView historyList = historyActivity.findViewById(R.id.file_manager_lv);
        assertEquals(Arrays.asList("Gamma_1.0.apk"), shownNames(historyList));

        // Removing Beta: UninstallReceiver marks it uninstalled and the list drops it.
        activity.searchEdit.setText("");
        shadowOf(app.getPackageManager()).removePackage("com.example.beta");
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta"));
        // The first receiver registered for this intent is called directly; no broadcast is sent.
        shadowOf(app).getReceiversForIntent(removed).get(0).onReceive(app, removed);
        waitFor(() -> !shownNames(activity.listView).contains("Beta"));
        // The row stays in AppsProvider with its flag set; it is not deleted.
        try (Cursor c = app.getContentResolver().query(AppsProvider.CONTENT_URI, null,
                "PACKAGE_NAME=?", new String[] {"com.example.beta"}, null)) {
            // Without a matching row, moveToFirst returns false and getInt throws.
            c.moveToFirst();
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("APP_IS_UNINSTALL")));
        }
    }

    @Test
    public void refreshRescansOnAWorkerThreadAndShowsTheListAgain() throws Exception {
        AppsManagerActivity activity = Robolectric.buildActivity(AppsManagerActivity.class).setup().get();
        waitFor(() -> activity.listView.getVisibility() == View.VISIBLE);
        // Installed after the first scan, so only the refresh can list Delta.
        install("com.example.delta", "Delta", 500);

        shadowOf(activity).clickMenuItem(R.id.menu_backup_refresh);
        // Checked right after the click and before any idling, so the progress layout must show at
        // once.
        assertEquals(View.VISIBLE, activity.initProgressLayout.getVisibility());
        waitFor(() -> activity.listView.getVisibility() == View.VISIBLE);
        assertTrue(shownNames(activity.listView).contains("Delta"));
    }

    private void install(String pkg, String label, int size) throws Exception {
        // Only the length matters: the empty temp file is stretched to size bytes, which is the
        // size the list sorts by.
        File apk = File.createTempFile(pkg, ".apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The backup file name ends with this versionName, as in Gamma_1.0.apk.
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The names the list shows, without the app under test itself. */
    private static List<String> shownNames(ListView list) {
        // Idles first so pending list updates, such as filter results, are applied.
        idle();
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            String name = ((TextView) row(list, i).findViewById(R.id.name)).getText().toString();
            if (!name.equals(RuntimeEnvironment.getApplication().getString(R.string.app_name))) {
                names.add(name);
            }
        }
        return names;
    }

    private static void idle() {
        // Advances fake time by 10 ms, running the main-looper tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms fake time plus 10 ms real sleep, about 5 s in all; the sleep
        // lets worker threads progress.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // Checked once more so that a timeout fails with an assertion.
        assertTrue(condition.getAsBoolean());
    }
}
