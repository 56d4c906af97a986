/*
 * Builds the notification cleaner settings screen and keeps its app list in step with the search
 * box. onCreate reads whether aggregation is enabled to set the master switch, the status text and
 * the content visibility. It then attaches the search, clear and keyboard listeners and starts
 * BlackListLoadTask for the first list. Later searches go through queryApps, whose cursor
 * filterApps hands to the adapter.
 */
package com.ralrobex.android.boost.phone.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;

import java.util.HashMap;

/**
 * The notification cleaner's switches: the master switch, and one per app (on: the app's
 * notifications stay on the status bar), with a search by app name.
 */
public class NotificationCleanerBlackListActivity extends BaseActivity {

    NotificationCleanerBlackListAdapter cursorAdapter;
    ListView appList;
    EditText searchEdit;
    View searchDelete;
    View searchBoxLayout;
    View switchLayout;
    TextView switchStatusText;
    View contentLayout;
    View progressLayout;
    final HashMap<String, Boolean> switchStates = new HashMap<String, Boolean>();
    int iconSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_cleaner_black_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(R.string.notification_cleaner);
        // 40 dp converted to pixels; for example, 120 on a screen with density 3.0.
        iconSize = (int) (40 * getResources().getDisplayMetrics().density);
        appList = (ListView) findViewById(R.id.app_list);
        searchEdit = (EditText) findViewById(R.id.app_search_edit);
        searchDelete = findViewById(R.id.app_search_delete);
        searchBoxLayout = findViewById(R.id.search_box_layout);
        switchLayout = findViewById(R.id.switch_layout);
        switchStatusText = (TextView) findViewById(R.id.switch_status);
        contentLayout = findViewById(R.id.content_layout);
        progressLayout = findViewById(R.id.progress_layout);
        boolean enabled = AggregationSettings.isEnabled(this);
        SwitchCompat masterSwitch = (SwitchCompat) findViewById(R.id.master_switch);
        masterSwitch.setChecked(enabled);
        // With the master switch off, the list and search are hidden from the start.
        contentLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        switchStatusText.setText(enabled ? R.string.notification_switch_status_on : R.string.notification_switch_status_off);
        masterSwitch.setOnCheckedChangeListener(new NotificationCleanerSwitchListener(this));
        searchEdit.addTextChangedListener(new BlackListSearchWatcher(this));
        searchEdit.setOnKeyListener(new SearchEnterKeyListener(this));
        searchDelete.setOnClickListener(new BlackListClearSearchListener(this));
        appList.setOnTouchListener(new BlackListHideKeyboardListener(this));
        // filterApps does nothing while cursorAdapter is null, so a search typed before the first
        // load is not applied.
        new BlackListLoadTask(this).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cursorAdapter != null) {
            // changeCursor(null) closes the previous cursor, so the last query result is released
            // along with the screen.
            cursorAdapter.changeCursor(null);
        }
    }

    /** The installed apps but this one, by name; with a keyword, only names containing it. */
    final Cursor queryApps(String searchKeyword) {
        // Rows marked as uninstalled and this app's own row are always left out.
        String selection = "(APP_IS_UNINSTALL = 0) AND (PACKAGE_NAME != ?)";
        String[] selectionArgs = new String[] {getPackageName()};
        if (!TextUtils.isEmpty(searchKeyword)) {
            // The keyword is passed as a bound argument wrapped in %, so cam becomes %cam% and
            // matches any name containing cam. A % or _ in the keyword still acts as a LIKE
            // wildcard.
            selection += " AND (APP_NAME LIKE ?)";
            // The array is rebuilt so the package comes first and the pattern second, matching the
            // order of the ? marks.
            selectionArgs = new String[] {getPackageName(), "%" + searchKeyword + "%"};
        }
        try {
            return getContentResolver().query(AppsProvider.CONTENT_URI, null, selection, selectionArgs, "APP_NAME ASC");
        } catch (Exception e) {
            return null;
        }
    }

    /** Shows the apps matching the keyword (until the first load, there is no list yet). */
    static void filterApps(NotificationCleanerBlackListActivity activity, String searchKeyword) {
        if (activity.cursorAdapter != null) {
            // Each call runs a new query on the calling thread and swaps in its cursor.
            activity.cursorAdapter.changeCursor(activity.queryApps(searchKeyword));
        }
    }
}
