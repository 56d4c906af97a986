/*
 * Lists installed apps from AppsProvider and lets the user flip one flag column per app, serving
 * two pages chosen by the PAGE_TARGET extra: an ignore list that writes IS_CLEAN_WHITE and shows
 * only APP_TYPE 1 apps, and an app locker that writes APP_IS_LOCKED. The mode field drives
 * everything: queryApps builds its selection from it, updateTitle, updateMenuItems and
 * initHeaderView render it, and setMode switches it and reloads the list through LoadAppsTask.
 * Mode 0 is the locker's first-run screen, where selectedPackages collects packages that are
 * locked in one batch when the activity moves to mode 1. In modes 1 and 2, toggleLock writes one
 * row at a time and remembers the result in checkedStates. The EventBus registration made in
 * onCreate and removed in onDestroy lets StartLockEvent and BoolHolder move mode 0 forward.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.android.boost.phone.appsmanager.LockService;
import com.ralrobex.android.boost.phone.holder.BoolHolder;
import com.ralrobex.android.boost.phone.holder.LockSettingsChangedEvent;
import com.ralrobex.android.boost.phone.holder.StartLockEvent;
import com.ralrobex.android.boost.phone.model.AppsProvider;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.StatsTracker;
import com.ralrobex.android.boost.phone.util.UsageAccessHelper;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class AppsStatusManagerActivity extends BaseActivity {

	private final static String TAG = "AppsStatusManager";
	/**
	 * Request code for the usage-access guide; onActivityResult checks access again and closes the
	 * page if it is still not granted.
	 */
	private final static int REQUEST_GRANT_USAGE_PERMISSION = 104;

	/**
	 * Modes must stay consecutive, because the add menu item calls setMode(mode + 1) and that item
	 * is shown only in mode 1, giving mode 2.
	 */
	private final static int MODE_0_UNINITIALIZED = 0;
	private final static int MODE_1_DEFAULT = 1;
	private final static int MODE_2_EDIT = 2;

	private Toolbar toolbar;
	ListView listView;
	private int margin;

	View lockButtonLayout;
	View lockButton;
	View initProgressLayout;
	View headerView;
	TextView lockAppNumText;
	RelativeLayout searchBoxLayout;
	EditText searchEdit;
	ImageView searchDeleteButton;

	/**
	 * Packages picked on the mode-0 screen; their count feeds the header and lock button text, and
	 * setMode locks each one when leaving mode 0.
	 */
	List selectedPackages = new ArrayList();
	/**
	 * Maps a package name to a Boolean; a package with no entry counts as unchecked, and
	 * toggleLock flips the entry only after the provider reports an updated row.
	 */
	HashMap checkedStates = new HashMap();

	TextView emptyView;

	AppsStatusAdapter adapter;
	int mode;
	/**
	 * Reset to 0 on every mode change.
	 */
	int selectionCount = 0;

	/**
	 * Provider column that this page reads and toggles, set per page in onCreate and pasted into
	 * the queryApps selection and the toggleLock values.
	 */
	String lockColumn;
	private int modeZeroTitleRes;
	private int modeOneTitleRes;
	private int modeTwoTitleRes;
	int addButtonTextRes;
	private int addedMessageRes;
	private int removedMessageRes;
	int removeIconRes;
	int addIconRes;

	boolean changed;
	/**
	 * Page flags set once in onCreate: the locker finishes on pause after setup, has a settings
	 * menu and posts change events, while the ignore list filters by app type.
	 */
	private boolean finishWhenLeaving;
	private boolean hasSettingsMenu;
	private boolean filterByAppType;
	private boolean postEventOnPause;

	private int pageTarget;

	private MenuItem settingMenuItem;
	private MenuItem addMenuItem;

	/**
	 * Set by toggleLock after a successful write and cleared in onResume, so onPause posts
	 * LockSettingsChangedEvent only for changes made during this visit.
	 */
	private boolean dataChanged;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		// A missing PAGE_TARGET extra leaves 0 here, and the page then closes below.
		pageTarget = 0;
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				pageTarget = extras.getInt("PAGE_TARGET");
			}
			// Launches for the locker that come from a notification are logged as notification
			// clicks.
			if (intent.getStringExtra("target") != null
					&& intent.getStringExtra("target").equalsIgnoreCase("apps_locker")) {
				String from_notification = intent.getStringExtra("from_notification");
				if (from_notification != null) {
					BoostNotificationManager.update(this, 115, false);
					StatsReporter.logNotificationClick(this, "app_locker_notice", from_notification);
					// track
					UserBehaviorTracker.trackUserBehavior(this, "notification", "click_notice");
				}
			}
		}

		if (pageTarget == 0) {
			Log.e(TAG, "Page target not defined");
			// finish() does not end onCreate, so the layout, views and load task below still run
			// for this page.
			finish();
		} else if (pageTarget == 1) { // Ignore List
			mode = MODE_1_DEFAULT;
			hasSettingsMenu = false;
			postEventOnPause = false;
			filterByAppType = true;
			finishWhenLeaving = false;
			changed = false;
			lockColumn = "IS_CLEAN_WHITE";
			modeZeroTitleRes = com.ralrobex.android.boost.phone.R.string.ignore_list;
			modeOneTitleRes = com.ralrobex.android.boost.phone.R.string.ignore_list;
			modeTwoTitleRes = com.ralrobex.android.boost.phone.R.string.add_to_ignore_list;
			addButtonTextRes = com.ralrobex.android.boost.phone.R.string.add_to_ignore_list;
			addedMessageRes = com.ralrobex.android.boost.phone.R.string.ignore_list_added;
			removedMessageRes = com.ralrobex.android.boost.phone.R.string.ignore_list_removed;
			removeIconRes = com.ralrobex.android.boost.phone.R.drawable.ic_close_gray;
			addIconRes = com.ralrobex.android.boost.phone.R.drawable.ic_add_gray;
		} else if (pageTarget == 2) { // APPs Locker
			SharedPreferences sharedPref = getSharedPreferences("mysecurity", 0);
			boolean appsLockerInitialized = sharedPref.getBoolean("apps_locker_initialized", false);
			// Mode 1 needs both the stored initialized flag and current usage access; for example,
			// a flag of true with access revoked falls back to mode 0.
			mode = appsLockerInitialized && UsageAccessHelper.isUsageAccessGranted(this) ? MODE_1_DEFAULT
					: MODE_0_UNINITIALIZED;
			hasSettingsMenu = true;
			postEventOnPause = true;
			filterByAppType = false;
			finishWhenLeaving = true;
			changed = false;
			lockColumn = "APP_IS_LOCKED";
			modeZeroTitleRes = com.ralrobex.android.boost.phone.R.string.apps_locker;
			modeOneTitleRes = com.ralrobex.android.boost.phone.R.string.apps_locker;
			modeTwoTitleRes = com.ralrobex.android.boost.phone.R.string.apps_locker;
			addButtonTextRes = com.ralrobex.android.boost.phone.R.string.add;
			addedMessageRes = com.ralrobex.android.boost.phone.R.string.app_locked;
			removedMessageRes = com.ralrobex.android.boost.phone.R.string.app_unlocked;
			removeIconRes = com.ralrobex.android.boost.phone.R.drawable.ic_app_lock;
			addIconRes = com.ralrobex.android.boost.phone.R.drawable.ic_app_unlock;
			if (intent != null) {
				// The caller can ask for the usage-access guide at once; its result comes back to
				// onActivityResult.
				boolean isShowAuthorityPage = intent.getBooleanExtra("isShowAuthorityPage", false);
				if (isShowAuthorityPage) {
					Intent guideIntent = new Intent(this, AppLockUsageAccessGuideActivity.class);
					startActivityForResult(guideIntent, REQUEST_GRANT_USAGE_PERMISSION);
				}
			}
		}

		setContentView(com.ralrobex.android.boost.phone.R.layout.activity_apps_status_manager);

		toolbar = (Toolbar) findViewById(com.ralrobex.android.boost.phone.R.id.toolbar);
		setupToolbar(toolbar);
		toolbar.setNavigationIcon(com.ralrobex.android.boost.phone.R.drawable.actionbar_back);
		updateTitle();

		margin = getResources().getDimensionPixelSize(com.ralrobex.android.boost.phone.R.dimen.margin_48);
		listView = (ListView) findViewById(com.ralrobex.android.boost.phone.R.id.file_manager_lv);
		lockButtonLayout = findViewById(com.ralrobex.android.boost.phone.R.id.lock_btn_layout);
		lockButton = findViewById(com.ralrobex.android.boost.phone.R.id.lock_btn);
		lockAppNumText = (TextView) findViewById(com.ralrobex.android.boost.phone.R.id.lock_app_num);

		initProgressLayout = findViewById(com.ralrobex.android.boost.phone.R.id.init_apk_progress_layout);
		emptyView = (TextView) findViewById(com.ralrobex.android.boost.phone.R.id.select_file_empty);
		searchBoxLayout = (RelativeLayout) findViewById(com.ralrobex.android.boost.phone.R.id.apk_search_box_layout);
		searchEdit = (EditText) findViewById(com.ralrobex.android.boost.phone.R.id.app_search_edit);
		searchDeleteButton = (ImageView) findViewById(com.ralrobex.android.boost.phone.R.id.app_search_delete);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnKeyListener(new AppsStatusSearchKeyListener(this));
		searchDeleteButton.setOnClickListener(new ClearSearchListener(this));
		listView.setOnTouchListener(new SearchTouchListener(this));
		// The first list load for the starting mode; setMode starts a new task for each later
		// change.
		new LoadAppsTask(this).start(new Void[0]);
	}

	/** show the apps matching the keyword, or the empty view when there are none */
	void filterApps(String searchKeyword) {
		// Does nothing until the adapter has been set.
		if (adapter != null) {
			Cursor cursor = queryApps(searchKeyword);
			if (cursor != null && cursor.getCount() > 0) {
				adapter.changeCursor(cursor);
				adapter.notifyDataSetChanged();
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			} else {
				if (cursor != null) {
					cursor.close();
				}
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
		}
	}

	/** update the selected count and the lock button state */
	private void updateLockButton() {
		// The count and the lock button apply only to the mode-0 setup screen.
		if (lockAppNumText != null && mode == MODE_0_UNINITIALIZED) {
			int size = selectedPackages.size();
			lockAppNumText.setText(getString(com.ralrobex.android.boost.phone.R.string.lock_app_num,
					String.valueOf(size)));
			if (size > 0) {
				lockButton.setBackgroundResource(com.ralrobex.android.boost.phone.R.drawable.guide_start_btn_bg);
				lockButtonLayout.setOnClickListener(new LockPermissionClickListener(this));
			} else {
				lockButton.setBackgroundColor(getResources()
						.getColor(com.ralrobex.android.boost.phone.R.color.guide_start_btn_color_disabled));
				lockButtonLayout.setOnClickListener(null);
			}
		}
	}

	/** create the list header for the current mode */
	private void initHeaderView() {
		// Mode 0 shows the recommendation count, mode 1 a header that opens the add page, and mode
		// 2 has no header.
		switch (mode) {
		case MODE_0_UNINITIALIZED: {
			int size = selectedPackages.size();
			headerView = LayoutInflater.from(this)
					.inflate(com.ralrobex.android.boost.phone.R.layout.apps_status_manager_lv_header, null, false);
			headerView.setOnClickListener(null);
			((TextView) headerView.findViewById(com.ralrobex.android.boost.phone.R.id.recommend_app_lock))
					.setText(getString(com.ralrobex.android.boost.phone.R.string.apps_locker_recommend_title,
							String.valueOf(size)));
			break;
		}
		case MODE_1_DEFAULT:
			headerView = LayoutInflater.from(this)
					.inflate(com.ralrobex.android.boost.phone.R.layout.apps_status_manager_lv_header_2, null, false);
			headerView.setOnClickListener(new NextPageClickListener(this));
			((TextView) headerView.findViewById(com.ralrobex.android.boost.phone.R.id.btn_tv))
					.setText(addButtonTextRes);
			break;
		default:
			headerView = null;
			break;
		}
	}

	/** drop the header of the previous mode; updateListState makes the new one */
	final void resetHeaderView() {
		headerView = null;
	}

	/** keep each pre-selected recommended package once, as every load adds them again */
	final void resetRecommendedSelection() {
		// LinkedHashSet drops repeats but keeps first-seen order, so [a, b, a] becomes [a, b] and
		// the count shows 2.
		LinkedHashSet uniquePackages = new LinkedHashSet(selectedPackages);
		selectedPackages.clear();
		selectedPackages.addAll(uniquePackages);
	}

	/** the header and the lock button for the loaded list */
	final void updateListState() {
		initHeaderView();
		updateLockButton();
	}

	/** the selection changed: update the count and the lock button */
	final void updateSelectionState() {
		updateLockButton();
	}

	final void updateTitle() {
		switch (mode) {
		case MODE_0_UNINITIALIZED:
			setTitle(modeZeroTitleRes);
			break;
		case MODE_1_DEFAULT:
			setTitle(modeOneTitleRes);
			break;
		case MODE_2_EDIT:
			setTitle(modeTwoTitleRes);
		default:
			break;
		}
	}

	/** update menu items visibility */
	final void updateMenuItems() {
		// Both items are hidden first, then shown per mode: none in mode 0, add plus settings in
		// mode 1, and settings only in mode 2, in each case only when hasSettingsMenu allows
		// settings.
		if (settingMenuItem != null) {
			settingMenuItem.setVisible(false);
		}
		if (addMenuItem != null) {
			addMenuItem.setVisible(false);
		}
		switch (mode) {
		case MODE_0_UNINITIALIZED:
			break;
		case MODE_1_DEFAULT:
			if (addMenuItem != null) {
				addMenuItem.setVisible(true);
			}
			if (hasSettingsMenu && settingMenuItem != null) {
				settingMenuItem.setVisible(true);
			}
			break;
		case MODE_2_EDIT:
			if (hasSettingsMenu && settingMenuItem != null) {
				settingMenuItem.setVisible(true);
			}
		default:
			break;
		}
	}

	/** set mode and refresh ui */
	void setMode(int newMode) {
		// Only the locker's move from the setup screen to mode 1 writes to the provider and marks
		// the locker initialized.
		if (pageTarget == 2 && mode == MODE_0_UNINITIALIZED && newMode == MODE_1_DEFAULT) {
			if (selectedPackages.size() > 0) {
				ArrayList operations = new ArrayList();
				Iterator localIterator = selectedPackages.iterator();
				// Builds one update per selected package that sets APP_IS_LOCKED to 1, then, once
				// the iterator is exhausted, applies all of them as a single batch.
				while (true) {
					if (!localIterator.hasNext()) {
						ContentProviderResult[] operationResults = null;
						try {
							// If applyBatch throws, operationResults stays null, so no change
							// event is posted, but the initialized flag below is still saved.
							operationResults = getContentResolver().applyBatch(AppsProvider.AUTHORITY, operations);
						} catch (RemoteException remoteException) {
						} catch (OperationApplicationException operationApplicationException) {
						}
						if ((operationResults != null) && (operationResults.length > 0)) {
							EventBus.getDefault().post(new LockSettingsChangedEvent());
						}
						break;
					}
					String packageName = (String) localIterator.next();
					operations.add(ContentProviderOperation
							.newUpdate(AppsProvider.CONTENT_URI)
							.withValue("APP_IS_LOCKED", Integer.valueOf(1))
							.withSelection("PACKAGE_NAME='" + packageName + "'", null)
							.withYieldAllowed(true).build());
				}
			}

			// commit() writes synchronously, so the next onCreate reads the flag as true.
			SharedPreferences sharedPref = getSharedPreferences("mysecurity", 0);
			sharedPref.edit().putBoolean("apps_locker_initialized", true).commit();
		}

		// The new mode is set after the batch so the reload below lists the locked apps in mode 1.
		mode = newMode;
		selectionCount = 0;
		new LoadAppsTask(this).start(new Void[0]);
	}

	Cursor queryApps(String searchKeyword) {
		String orderBy = "APP_NAME COLLATE LOCALIZED ASC";
		// Every query skips uninstalled apps and this app itself.
		String selection = "(APP_IS_UNINSTALL = 0) AND (PACKAGE_NAME != '" + this.getPackageName() + "')";
		String[] selectionArgs = null;
		Cursor cursor = null;

		// Handle sort and filter
		switch (mode) {
		case MODE_0_UNINITIALIZED:
			// The setup screen lists all apps, with recommended ones first.
			orderBy = "APP_IS_RECOMMENDED_LOCK DESC, APP_NAME ASC";
			break;
		case MODE_1_DEFAULT:
			// For example, ignore list mode 1 yields "(APP_IS_UNINSTALL = 0) AND (PACKAGE_NAME !=
			// 'pkg') AND (IS_CLEAN_WHITE = 1) AND (APP_TYPE= 1)".
			selection += " AND (" + lockColumn + " = 1)";
			break;
		case MODE_2_EDIT:
			selection += " AND (" + lockColumn + " = 0)";
			break;
		default:
			break;
		}
		if (filterByAppType) {
			selection += " AND (APP_TYPE= 1)";
		}

		// Handle search
		if (!TextUtils.isEmpty(searchKeyword)) {
			String keyWord = searchKeyword;
			// The keyword is passed as a bound argument wrapped in percent signs, so "cam" becomes
			// "%cam%" and matches any app name that contains it.
			selection += " AND (APP_NAME LIKE ? )";
			selectionArgs = new String[] { "%" + keyWord + "%" };
		}
		try {
			// A failing query is printed and null is returned, which filterApps treats as no
			// results.
			cursor = getContentResolver().query(AppsProvider.CONTENT_URI, null, selection, selectionArgs, orderBy);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(com.ralrobex.android.boost.phone.R.menu.apps_status_manager_menu, menu);
		// The items are kept for updateMenuItems, which guards against null because it can run
		// before the menu exists.
		settingMenuItem = menu.findItem(com.ralrobex.android.boost.phone.R.id.setting);
		addMenuItem = menu.findItem(com.ralrobex.android.boost.phone.R.id.action_add);
		updateMenuItems();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up from mode 2 returns to mode 1 instead of leaving the page.
			if (mode == MODE_2_EDIT) {
				setMode(MODE_1_DEFAULT);
				return true;
			}
			finish();
			break;

		case com.ralrobex.android.boost.phone.R.id.setting:
			Intent intent = new Intent(AppsStatusManagerActivity.this, AppLockSettingsActivity.class);
			startActivity(intent);
			break;
		case com.ralrobex.android.boost.phone.R.id.action_add:
			// Reached only from mode 1, where the add item is visible, so this enters mode 2.
			setMode(mode + 1);
			break;
		default:
			break;
		}

		// Calls that do not return above still pass the item to the base class.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the flag here limits dataChanged to changes made since this resume.
		dataChanged = false;
		if (pageTarget == 2) {
			// track
			UserBehaviorTracker.trackUserBehavior(this, "appslocker", "null");
		} else {
			// track
			UserBehaviorTracker.trackUserBehavior(this, "ignorelist", "null");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The lock service is started on every pause, on both pages.
		LockService.startLockService(this);
		if (postEventOnPause && dataChanged) {
			EventBus.getDefault().post(new LockSettingsChangedEvent());
		}
		// Once set up, the locker page closes when left, so returning to it runs onCreate again
		// and rechecks the mode.
		if (finishWhenLeaving && mode != MODE_0_UNINITIALIZED) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_GRANT_USAGE_PERMISSION:
			// resultCode is ignored; access is checked directly, and the page closes if it is
			// still missing.
			boolean hasPermission = UsageAccessHelper.isUsageAccessGranted(this);
			if (!hasPermission) {
				finish(); // finish AppsStatusManagerActivity when not authorized
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// We should do almost as same things when back button and action back
		// is clicked except for finish
		if (keyCode == KeyEvent.KEYCODE_BACK && mode == MODE_2_EDIT) {
			setMode(MODE_1_DEFAULT);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Writes nothing in mode 0 and returns true in every mode.
	 */
	final boolean toggleLock(String packageNameString, String displayName) {
		switch (mode) {
		case MODE_0_UNINITIALIZED:
			break;
		case MODE_2_EDIT:
		case MODE_1_DEFAULT:
			// A package not yet in checkedStates counts as unchecked, so its first toggle writes
			// 1.
			Boolean checked = false;
			if (checkedStates.containsKey(packageNameString)) {
				checked = (Boolean) checkedStates.get(packageNameString);
			}
			ContentValues values = new ContentValues();
			if (checked) {
				values.put(lockColumn, 0);
			} else {
				values.put(lockColumn, 1);
				if (pageTarget == 2) {
					// Stats are sent only when a flag is set, keyed as displayName_packageName;
					// any failure in sending is ignored.
					final String statsKey = displayName + "_" + packageNameString;
					try {
						StatsTracker.getInstance(this).sendEvent("applock", statsKey, null);
					} catch (Exception e) {
					}
				} else if (pageTarget == 1) { // Ignore List
					final String statsKey = displayName + "_" + packageNameString;
					try {
						StatsTracker.getInstance(this).sendEvent("ignorelist", statsKey, null);
					} catch (Exception e) {
					}
					// track
					UserBehaviorTracker.trackUserBehavior(this, "ignorelist", "add");
				}
			}
			// Updates every row with this package name; the returned row count decides whether the
			// change is recorded.
			int result = getContentResolver().update(AppsProvider.CONTENT_URI, values,
					"PACKAGE_NAME='" + packageNameString + "'", null);

			// For example, with checked true the code writes 0, stores false, and shows
			// removedMessageRes with the display name.
			if (result > 0) {
				dataChanged = true;
				checkedStates.put(packageNameString, !checked);
				Toast.makeText(this, getString(checked ? removedMessageRes : addedMessageRes, displayName),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Only the setup screen reacts: without usage access it opens the guide, otherwise it enters
	 * mode 1, which runs the locking batch in setMode.
	 */
	public void onEventMainThread(final StartLockEvent startLockEvent) {
		if (mode != MODE_0_UNINITIALIZED || startLockEvent == null) {
			return;
		}
		if (!UsageAccessHelper.isUsageAccessGranted(this)) {
			Intent intent = new Intent(this, AppLockUsageAccessGuideActivity.class);
			startActivity(intent);
		} else {
			setMode(MODE_1_DEFAULT);
		}
	}

	/**
	 * On the setup screen, true enters mode 1 with its locking batch, and false closes the page.
	 */
	public void onEventMainThread(final BoolHolder boolHolder) {
		if (mode != MODE_0_UNINITIALIZED || boolHolder == null) {
			return;
		}
		if (boolHolder.value) {
			setMode(MODE_1_DEFAULT);
		} else {
			finish();
		}
	}
}
