/*
 * A bound service that scans storage for junk files and reads app cache sizes. scanDirectory walks
 * directories up to depth 4 and adds each matching file as a child JunkItem of a parent. Each
 * match also updates totalCacheSize and fileCount and notifies scanListener. startScan cancels any
 * clean task and the current scan, then starts a new ScanTask. onCreate looks up
 * getPackageSizeInfo and freeStorageAndNotify on the PackageManager by reflection and loads the
 * apps to check from preferences. The static helpers take the service as an argument and read or
 * reset its fields.
 */
package com.ralrobex.android.boost.phone.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;

import com.ralrobex.android.boost.phone.bean.JunkCategory;
import com.ralrobex.android.boost.phone.bean.JunkItem;
import com.ralrobex.android.boost.phone.bean.JunkType;
import com.ralrobex.android.boost.phone.bean.SizeComparator;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;

public class CleanerService extends Service {
	/**
	 * This is the deepest level scanDirectory lists: directories at levels 0 through 4 are read,
	 * but subdirectories of a level-4 directory are not.
	 */
	private final int maxDepth = 4;
	private final int maxFileCount = 300;

	/**
	 * startScan, stopScan and cancelCleanTask all write IDLE here, and isScanning compares this
	 * field with SCANNING.
	 */
	CleanerState scanState = CleanerState.IDLE;
	public CleanTask cleanTask;
	private ScanTask scanTask;

	public long totalCacheSize = 0;
	int fileCount = 0;

	public final List/* JunkItem */results = new ArrayList();
	public ScanListener scanListener;
	public CountDownLatch scanLatch;

	int pendingCount;
	List appsToCheck;

	/**
	 * These stay null when the reflective lookup in onCreate throws.
	 */
	Method getPackageSizeInfoMethod;
	Method freeStorageMethod;
	Handler handler;

	private CleanerBinder binder = new CleanerBinder(this);

	// System apps, this app and a few known packages are marked as protected.
	static JunkItem createSystemCacheItem(CleanerService service,
			ApplicationInfo info) {
		int appType;
		boolean protectedApp;
		// System apps get appType 0; all others get 1. The protected flag is true for system apps,
		// for this app and for the three listed packages, and it is stored in item.selected.
		if ((info.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
			appType = 0;
			protectedApp = true;
		} else if (!info.packageName.equalsIgnoreCase(service.getPackageName())
				&& !info.packageName
						.equalsIgnoreCase("com.ralrobex.battery.speed.booster.security.memory")
				&& !info.packageName
						.equalsIgnoreCase("com.yahoo.mobile.client.android.weather")
				&& !info.packageName.equalsIgnoreCase("com.snapchat.android")) {
			appType = 1;
			protectedApp = false;
		} else {
			appType = 1;
			protectedApp = true;
		}
		// The item starts with size 0, type APP_SYSTEM_CACHE and category CACHE_JUNK.
		JunkItem item = new JunkItem(service, info.packageName,
				JunkType.APP_SYSTEM_CACHE, 0L, JunkCategory.CACHE_JUNK, false);
		item.appType = appType;
		item.selected = protectedApp;
		return item;
	}

	static void postDelayedItem(CleanerService service, JunkItem item) {
		// The delay ranges from 100 to 1099 ms, because nextInt(1000) gives 0 to 999 before 100 is
		// added.
		int delay = new Random().nextInt(1000) + 100;
		// This posts to handler, so it relies on onCreate having already created the handler.
		service.handler.postDelayed(new CleanProgressNotifier(service, item), delay);
	}

	static void scanJunkFiles(CleanerService service, JunkItem item, File dir) {
		service.scanDirectory(item, dir, 0);
	}

	static long resetTotalCacheSize(CleanerService service) {
		service.totalCacheSize = 0L;
		return 0L;
	}

	// Remembers the package with the largest cache if it is one of the apps to check.
	static void saveLargestCacheApp(CleanerService service, JunkItem item) {
		// Runs only with a non-empty check list and at least one child. The first child after
		// sorting with SizeComparator is saved if its name is in the check list. A single
		// child is taken as it is.
		if (service.appsToCheck != null && !service.appsToCheck.isEmpty()
				&& item.getChildCount() != 0) {
			if (item.children != null && item.children.size() > 1) {
				Collections.sort(item.children, new SizeComparator(item));
			}
			String name = item.getChild(0).name;
			if (service.appsToCheck.contains(name)) {
				// commit() writes synchronously and replaces any earlier name stored under
				// app_package_name_of_largest_cache.
				service.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit()
						.putString("app_package_name_of_largest_cache", name)
						.commit();
			}
		}
	}

	static boolean isExternalStorageMounted() {
		// This is an exact comparison with MEDIA_MOUNTED, so a read-only mount counts as not
		// mounted.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	static int resetFileCount(CleanerService service) {
		service.fileCount = 0;
		return 0;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		try {
			// getMethod only finds public methods of the PackageManager's runtime class. If this
			// lookup throws, the freeStorage lookup and loadAppsToCheck below are skipped.
			getPackageSizeInfoMethod = getPackageManager().getClass()
					.getMethod("getPackageSizeInfo",
							new Class[] { String.class,
									IPackageStatsObserver.class });

			freeStorageMethod = getPackageManager().getClass().getMethod(
					"freeStorageAndNotify",
					new Class[] { Long.TYPE, IPackageDataObserver.class });

			// This call is inside the try, so an exception on either lookup above leaves
			// appsToCheck null.
			appsToCheck = loadAppsToCheck();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		// The handler is created outside the try, so it exists even when reflection fails.
		// postDelayedItem depends on it.
		handler = new Handler();
	}

	/**
	 * Adds internal and external cache bytes. For example, cacheSize 4096 and externalCacheSize
	 * 1024 give 5120 on API 11 and above, but 4096 below that.
	 */
	static long getCacheSize(PackageStats stats, boolean succeeded) {
		long cacheSize = 0;
		try {
			if (succeeded) {
				cacheSize += stats.cacheSize;
				// externalCacheSize is added only on API 11 and above. With succeeded false the result
				// is 0, and an exception returns what was summed so far.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					cacheSize += stats.externalCacheSize;
				}
			}
		} catch (Exception e) {
		}
		return cacheSize;
	}

	/**
	 * Collects non-empty DCIM thumbnails, empty files, .log files and .tmp/.temp files into
	 * parent. Other files, and any other path containing "/.", are skipped.
	 */
	private void scanDirectory(JunkItem parent, File dir, int level) {
		if ((dir == null) || (!dir.exists())) {
			return;
		}

		// scanJunkFiles starts at level 0, and each recursion adds one.
		if (level > maxDepth) {
			return;
		}

		if (parent == null) {
			return;
		}
		JunkType itemType = null;

		// listFiles returns null for an unreadable path or one that is not a directory, and both
		// end this call.
		File[] files = dir.listFiles();

		if ((files == null) || (files.length == 0)) {
			return;
		}

		for (File file : files) {
			if ((file == null) || (!file.exists())) {
				continue;
			}
			if (file.isFile()) {
				String fileName = file.getName();
				String filePath = file.getPath();
				if ((TextUtils.isEmpty(fileName))
						|| (TextUtils.isEmpty(filePath))) {
					continue;
				}
				File thumbDir = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
				// Thumbnails match only when they are under DCIM/.thumbnails and non-empty. This
				// test comes first because the next branch rejects any path containing "/.".
				if ((filePath.startsWith(thumbDir.getAbsolutePath()
								+ "/.thumbnails")) && (file.length() > 0)) {
					itemType = JunkType.PHOTO_THUMBNAILS;
					addJunkFile(parent, itemType, file);
				} else if (!filePath.contains("/.")) {
					// Zero-length files become EMPTY_FILE whatever their extension, so an empty
					// .log file is counted as EMPTY_FILE.
					if (file.length() == 0) {
						itemType = JunkType.EMPTY_FILE;
						addJunkFile(parent, itemType, file);
					} else {
						if (fileName.endsWith(".log")) {
							itemType = JunkType.LOG_FILE;
							addJunkFile(parent, itemType, file);
						} else if ((fileName.endsWith(".tmp"))
								|| (fileName.endsWith(".temp"))) {
							itemType = JunkType.TMP_FILE;
							addJunkFile(parent, itemType, file);
						}
					}
				}

			} else if (level < maxDepth) {
				// Only directories below maxDepth are entered. For example, a level-3 directory
				// recurses into level 4, whose own subdirectories are then skipped.
				scanDirectory(parent, file, level + 1);
			}
		}
	}

	/**
	 * Appends a child sized by file.length(), adds that size to totalCacheSize and increments
	 * fileCount, then reports the running totals. For example, after files of 100 and 250 bytes
	 * starting from zero, the listener receives (2, 350, item).
	 */
	private void addJunkFile(JunkItem parent, JunkType itemType, File file) {
		JunkItem junkFile = new JunkItem(this, file.getName(),
				itemType, file.length(), JunkCategory.CACHE_JUNK, false);
		junkFile.path = file.getAbsolutePath();
		parent.addChild(junkFile);
		totalCacheSize += junkFile.size;
		fileCount += 1;
		if (scanListener != null) {
			scanListener.onItemScanned(fileCount, totalCacheSize, junkFile);
		}
	}

	/**
	 * Parses the JSON array stored under list_of_app_to_check_cache into package names. A missing
	 * or empty value, or malformed JSON, returns null rather than an empty list.
	 */
	private List loadAppsToCheck() {
		List list = null;
		SharedPreferences sp = getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
		String content = sp.getString("list_of_app_to_check_cache", "");
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONArray jsonArray = new JSONArray(content);
				list = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					String packageName = jsonArray.getString(i);
					list.add(packageName);
				}
				return list;
			} catch (JSONException e) {
			}
		}

		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = null;
		if (intent != null) {
			action = intent.getAction();
		}
		// A scan starts only for SCAN_ACTION, and only when scanTask is null. START_NOT_STICKY
		// keeps the system from restarting the service with a null intent after it is killed.
		if ((action != null) && (action.equals("cleaner.service.SCAN_ACTION"))) {
			if (scanTask == null) {
				startScan();
			}
		}
		return START_NOT_STICKY;
	}

	final public void startScan() {
		// The clean task and the current scan are cancelled first, so scanTask is always null by
		// the time of the check below.
		cancelCleanTask();
		stopScan();
		scanState = CleanerState.IDLE;
		if (scanTask == null) {
			scanTask = new ScanTask(this);
			scanTask.execute(new Void[0]);
		}
	}

	final public void stopScan() {
		scanState = CleanerState.IDLE;
		if (scanTask != null) {
			scanTask.cancel();
			scanTask = null;
		}
	}

	final public void cancelCleanTask() {
		scanState = CleanerState.IDLE;
		if (cleanTask != null) {
			cleanTask.cancel();
			cleanTask = null;
		}
	}

	final public boolean isScanning() {
		return scanState.equals(CleanerState.SCANNING);
	}

	/**
	 * Checks CLEAR_APP_CACHE against this process's pid and uid.
	 */
	public static boolean hasClearCachePermission(Context context) {
		// 判断是否有权限
		int res = context.checkPermission(
				"android.permission.CLEAR_APP_CACHE", Process.myPid(),
				Process.myUid());
		return res == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopScan();
		cancelCleanTask();
		// Clearing the listener means addJunkFile makes no further callbacks.
		scanListener = null;
	}
}
