/*
 * Lists backed-up apps from BackupAppsProvider, newest first, and lets the user delete one backup
 * or all of them. The delete-all menu item calls showDeleteConfirm with type 1.
 * confirmDeleteBackup calls it with type 2 and the item's path, package and name. The confirm
 * dialog's OK listener receives the same type, path and package. clearAllBackups runs the clearing
 * on a background thread, and deleteBackup removes one provider row plus its file. When the screen
 * is destroyed, an AppsReloadEvent is posted.
 */
package com.ralrobex.android.boost.phone.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.holder.AppsReloadEvent;
import com.ralrobex.android.boost.phone.model.BackupAppsProvider;
import com.ralrobex.android.boost.phone.util.DialogHelper;
import com.ralrobex.android.boost.phone.view.BaseDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;

import de.greenrobot.event.EventBus;

import java.io.File;

public class AppsBackupHistoryActivity extends BaseActivity {

    /**
     * Holds the most recent confirm dialog, which each showDeleteConfirm call replaces.
     */
    BaseDialog confirmDialog;
    LinearLayout emptyLayout;
    private BackupAppsAdapter adapter;
    private MenuItem deleteAllItem;
    private ListView listView;
    private int margin;
    private BottomSheetLayout bottomSheet;
    private Toolbar toolbar;

    /**
     * Starts a new thread running BackupHistoryClearRunnable on every call.
     */
    static void clearAllBackups(AppsBackupHistoryActivity activity) {
        // Each call starts a separate thread, so repeated taps can run several clears at once.
        new Thread(new BackupHistoryClearRunnable(activity)).start();
    }

    // removes the backup record of a package and its backup file
    static void deleteBackup(AppsBackupHistoryActivity activity, String packageName, String path) {
        // The package is bound as a selection argument. String.valueOf turns a null package into
        // the text "null", which then matches only a row literally named that.
        activity.getContentResolver().delete(BackupAppsProvider.CONTENT_URI, "PACKAGE_NAME=?",
                new String[]{String.valueOf(packageName)});
        // A null or empty path skips the file step, so only the provider row is removed.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    static void confirmDeleteBackup(AppsBackupHistoryActivity activity, String path, String pkg, String appName) {
        activity.showDeleteConfirm(2, path, pkg, appName);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_apps_backup_history);
        margin = getResources().getDimensionPixelSize(R.dimen.margin_48);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.backup_history));
        bottomSheet = (BottomSheetLayout) findViewById(R.id.bottomsheet);
        bottomSheet.setPeekSheetTranslation(getResources().getDimensionPixelSize(R.dimen.bottomsheet_default_peek_height));
        listView = (ListView) findViewById(R.id.file_manager_lv);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        // An empty selection with no arguments queries every row. Ordering by "_id DESC" puts the
        // highest id, the latest backup, first.
        Cursor cursor = getContentResolver().query(BackupAppsProvider.CONTENT_URI, null, "", null, "_id DESC");
        if (adapter == null) {
            adapter = new BackupAppsAdapter(this, this, cursor);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        this.getMenuInflater().inflate(R.menu.apps_backup_history_menu, menu);
        this.deleteAllItem = menu.findItem(R.id.delete_all);
        this.deleteAllItem.setVisible(true);
        this.deleteAllItem.setEnabled(true);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.finish();
        } else if (itemId == R.id.delete_all) {
            // Type 1 means the whole history, so there is no single path, package or name to pass.
            this.showDeleteConfirm(1, null, null, null);
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onResume()
    {
        super.onResume();
    }

    protected void onDestroy()
    {
        super.onDestroy();
        // This is posted on every destroy, deleted or not, so listeners can reload the app list
        // after possible deletions.
        EventBus.getDefault().post(new AppsReloadEvent());
    }

    private void showDeleteConfirm(int type, String path, String pkg, String appName)
    {
        // msg3 is the default text. Type 2 replaces it with msg2 formatted with the app name, such
        // as "Maps" filling the placeholder. Type 1 and any other value keep msg3.
        String tips = getString(R.string.delete_confirm_dialog_msg3);
        if (type != 1) {
            if (type == 2) {
                tips = getString(R.string.delete_confirm_dialog_msg2, new Object[]{appName});
            }
        } else {
            tips = getString(R.string.delete_confirm_dialog_msg3);
        }
        final AppsBackupRefreshListener cancelListner = new AppsBackupRefreshListener(this);
        // The OK listener receives exactly the type, path and package this method got, so it acts
        // on what the caller asked for.
        final BackupHistoryActionListener okListener = new BackupHistoryActionListener(this, type, path, pkg);
        this.confirmDialog = DialogHelper.showConfirmDialog(this, this.getString(R.string.delete_confirm_dialog_title), tips, R.string.cancel,
                cancelListner, R.string.ok, okListener);
    }
}
