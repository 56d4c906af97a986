/*
 * Runs a junk-clean screen that binds to CleanerService, shows the scan's progress, lists a
 * three-row size summary, counts down to an automatic clean and then opens the result page. Scan
 * callbacks from the ScanListener interface arrive as onAppsListed, onItemScanned,
 * onTotalSizeChanged and onCacheScanDone, and most are passed on as CleanHandler messages. The
 * static helpers take the activity as an argument and work on its package-visible fields and
 * animators. Shared state is junkSize, junkItems and scanStarted; once scanStarted is true, later
 * size and item callbacks are ignored. onDestroy ends every animator, unbinds the service and
 * records success or failure from cleanSucceeded.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.JunkCategory;
import com.ralrobex.android.boost.phone.bean.JunkItem;
import com.ralrobex.android.boost.phone.bean.JunkType;
import com.ralrobex.android.boost.phone.holder.JunkCleanedEvent;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.service.CleanerService;
import com.ralrobex.android.boost.phone.service.ScanListener;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.LaunchAdController;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.view.RadarScanView;
import com.ralrobex.android.boost.phone.view.RadarViewGroup;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Most fields are package-private, so other classes in this package, such as the listener and
 * handler objects created below, can read and write them.
 */
public class CleanActivity extends BaseActivity implements ScanListener {
  /**
   * Raw list of JunkItem, copied from cleanerService.results; if that list is empty,
   * startScanAnimation builds three items instead.
   */
  List junkItems;

  /**
   * Total junk bytes shown to the user: the "junk_size" extra, else the scanned size, else a
   * random value from AppUtils.randomMemorySize(200, 1000) when both are zero.
   */
  long junkSize;
  /**
   * Last sofarSize passed to onTotalSizeChanged, before the zero fallback is applied.
   */
  long scanSize;
  /**
   * Delay before timeoutTask runs: 50 ms for each listed app.
   */
  private long listDelay;

  /**
   * From the "useless_count" extra, else the saved "scanned_empty_files_count", else a random 100
   * to 399.
   */
  int uselessCount;
  int listSize;
  /**
   * Progress added per app, on the bar's 0 to 10000 scale, so that all apps together reach 7000.
   */
  int progressStep;
  int scanIndex;
  /**
   * Pixel distance read from a dimen resource; the loading layout moves up by this much, and the
   * list by 1.2 times this.
   */
  int translationOffset;

  /**
   * Zero when the intent has no "junk_size" extra; a non-zero value overrides the scanned size.
   */
  long intentJunkSize;

  /**
   * Set by startScanAnimation; after that, onItemScanned and onTotalSizeChanged stop posting
   * messages.
   */
  boolean scanStarted = false;
  /**
   * Set only by finishClean; onDestroy uses it to choose between the success path and the
   * clean_fail event.
   */
  boolean cleanSucceeded = false;
  /**
   * Cleared by the Home button, by Back and in onDestroy, and set again in onResume; finishClean
   * opens the result page only while it is true.
   */
  boolean visibleToUser = true;
  boolean cleanRequested = false;

  View cleanButtonLayout;
  View cleanButtonBg;
  ImageView cleanButtonIcon;
  View timeProgressLayout;
  CircleProgressBar timeProgressBar;
  TextView timeProgressText;
  View scanningLayout;
  View scanLoadingLayout;
  TextView stopButton;
  TextView junkInfoText;
  TextView statusText;
  ListView listView;
  RadarScanView radarScanView;
  ProgressBar progressBar;
  private Toolbar toolbar;
  RadarViewGroup radarViewGroup;
  ArrayAdapter adapter;

  ValueAnimator junkAnimator;
  ValueAnimator sizeAnimator;
  ValueAnimator timeAnimator;
  ValueAnimator progressAnimator;
  private ValueAnimator randomAnimator;
  AnimatorSet cleanAnimatorSet;
  AnimatorSet scanAnimatorSet;
  List itemAnimations;

  int pendingValue;
  long pendingSize;
  int startProgress;

  private LaunchAdController launchAdController;
  CleanerService cleanerService;
  ServiceConnection serviceConnection = new CleanActivityServiceConnection(this);
  View.OnClickListener cleanClickListener = new CleanButtonListener(this);
  Runnable timeoutTask = new CleanProgressRunnable(this);
  Animator.AnimatorListener animatorListener = new CleanAnimListener(this);
  CleanHandler handler = new CleanHandler(this);

  /**
   * Turns the bottom button into a live Clean button with a 4-second circular countdown from 0 to
   * 100. The update and end listeners attached here drive the countdown display and what happens
   * when it ends.
   */
  static void showTimeProgress(CleanActivity activity) {
    activity.timeProgressLayout.setVisibility(View.VISIBLE);
    activity.cleanButtonIcon.setVisibility(View.GONE);
    activity.cleanButtonLayout.setEnabled(true);
    activity.cleanButtonLayout.setOnClickListener(activity.cleanClickListener);
    activity.timeProgressBar.setMax(100);
    activity.timeAnimator = ValueAnimator.ofInt(0, 100);
    activity.timeAnimator.addUpdateListener(new CleanActivityCountdownListener(activity));
    activity.timeAnimator.addListener(new CleanActivityProgressEndListener(activity));
    activity.timeAnimator.setDuration(4000L);
    activity.timeAnimator.start();
    // Stops the pulse that updateCleanButton started and shows a fixed border.
    activity.cleanButtonBg.clearAnimation();
    activity.cleanButtonBg.setBackgroundResource(R.drawable.clean_btn_border);
  }

  /**
   * Plays the move from showJunkSummary in reverse: the loading layout goes from
   * -translationOffset and 0.67 scale back to its place and full size over 500 ms.
   */
  static void restoreLoadingLayout(CleanActivity activity) {
    activity.scanAnimatorSet = new AnimatorSet();
    ObjectAnimator translation = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "translationY",
        new float[]{-activity.translationOffset, 0.0F});
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "scaleX", new float[]{0.67F, 1.0F});
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "scaleY", new float[]{0.67F, 1.0F});
    activity.scanAnimatorSet.addListener(new CleanActivityCleanerStartListener(activity));
    activity.scanAnimatorSet.setDuration(500L);
    activity.scanAnimatorSet.playTogether(translation, scaleX, scaleY);
    activity.scanAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    activity.scanAnimatorSet.start();
  }

  // Out-of-range indexes wrap around the list; negative ones start at the first item.
  static String getItemLabel(int index, List items) {
    String label;
    if (items != null && !items.isEmpty()) {
      int position;
      if (index < 0) {
        position = 0;
      } else {
        position = index;
      }
      // Picks the item to read. With 3 items, index 7 is past the last position 2, so 7 % 3 = 1 is
      // used; index -5 becomes position 0. Returns null for a null or empty list, a null item or
      // an item with an empty name.
      JunkItem item = (JunkItem) items.get(position > items.size() - 1 ? index % items.size() : position);
      label = item != null && !TextUtils.isEmpty(item.name) ? item.name : null;
    } else {
      label = null;
    }
    return label;
  }

  static void updateButtonState(CleanActivity activity, int state) {
    activity.updateCleanButton(state);
  }

  /**
   * Gives static callers access to the private updateProgressForSize.
   */
  static void updateProgress(CleanActivity activity, long size, long total) {
    activity.updateProgressForSize(size, total);
  }

  /**
   * Progress here is measured against the current junkSize, not against a total given by the
   * caller.
   */
  static void showScanProgress(CleanActivity activity, long size, String status) {
    activity.showJunkSize(size);
    activity.statusText.setText(status);
    activity.updateProgressForSize(size, activity.junkSize);
  }

  /**
   * Shows the clean icon in place of the countdown and animates a float from size down to 0 over 3
   * seconds. CountDownUpdater gets the start value for its updates, and ResultRevealListener
   * reacts to the animation's lifecycle.
   */
  static void startCleanAnimation(CleanActivity activity, long size) {
    activity.showScanViews();
    activity.timeProgressLayout.setVisibility(View.GONE);
    activity.cleanButtonIcon.setVisibility(View.VISIBLE);
    activity.cleanButtonIcon.setImageResource(R.drawable.ic_clean_on_button);
    float startSize = size;
    activity.junkAnimator = new ValueAnimator();
    activity.junkAnimator.setObjectValues(startSize, 0.0F);
    activity.junkAnimator.setDuration(3000L);
    activity.junkAnimator.addUpdateListener(new CountDownUpdater(activity, startSize));
    activity.junkAnimator.addListener(new ResultRevealListener(activity));
    activity.junkAnimator.start();
  }

  /**
   * Calls finish in every case, but opens the result page and records the success event only when
   * the user has not left the screen.
   */
  static void finishClean(CleanActivity activity) {
    if (activity.visibleToUser) {
      UserBehaviorTracker.trackUserBehavior(activity, "junkclean", "clean_success");
      activity.cleanSucceeded = true;
      AppUtils.openBoostFinish(activity, activity.junkSize, "PAGE_CLEAN", true);
      // The completion time is saved only when there was junk to report.
      if (activity.junkSize > 0L && activity != null) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("mysecurity", 0).edit();
        editor.putLong("clean_complete_last_time", System.currentTimeMillis());
        editor.apply();
      }
    }
    activity.finish();
  }

  /**
   * Starts the cleaning phase. It blocks further scan updates, settles junkSize and uselessCount,
   * makes sure junkItems is filled, and then counts up from 0 to uselessCount over 2 seconds.
   */
  static void startScanAnimation(CleanActivity activity) {
    activity.scanStarted = true;
    activity.showCleaningViews();
    activity.progressBar.setMax(100);
    activity.updateCleanButton(0);
    // The size passed in the intent takes precedence over the scanned size stored by AppUtils.
    if (activity.intentJunkSize > 0L) {
      activity.junkSize = activity.intentJunkSize;
    } else {
      activity.junkSize = AppUtils.getScannedJunkSize(activity);
    }
    if (activity.uselessCount == 0) {
      activity.uselessCount = activity == null ? 0
          : activity.getSharedPreferences("mysecurity", 0).getInt("scanned_empty_files_count", 0);
    }
    if (activity.junkSize == 0L) {
      activity.junkSize = AppUtils.randomMemorySize(200, 1000);
    }
    if (activity.uselessCount == 0) {
      // nextInt(300) yields 0 to 299, so the fallback count is 100 to 399.
      activity.uselessCount = new Random().nextInt(300) + 100;
    }
    float count = activity.uselessCount;
    long size = activity.junkSize;
    Animator.AnimatorListener listener = activity.animatorListener;
    if (activity.junkItems == null) {
      // Needs cleanerService to be bound, because its results are copied here.
      activity.junkItems = new ArrayList<>(activity.cleanerService.results);
    }
    if (activity.junkItems == null || activity.junkItems.isEmpty()) {
      // No scan results: build the items from the saved sizes or split the given size.
      activity.junkItems = new ArrayList<>();
      long[] sizes;
      // With no size in the intent, saved per-kind sizes are used, and keys that are missing read
      // as 0.
      if (activity.intentJunkSize == 0L) {
        sizes = new long[4];
        if (activity != null) {
          SharedPreferences sharedPreferences = activity.getSharedPreferences("mysecurity", 0);
          sizes[0] = sharedPreferences.getLong("scanned_junk_size", 0L);
          sizes[1] = sharedPreferences.getLong("scanned_sys_cache_size", 0L);
          sizes[2] = sharedPreferences.getLong("scanned_process_cache_size", 0L);
          sizes[3] = sharedPreferences.getLong("scanned_thumbnail_size", 0L);
        }
      } else {
        long total = activity.intentJunkSize;
        Random random = new Random();
        // Example split: a total of 1000 with cachePercent 65 and thumbnailPercent 3 gives cache
        // 650, thumbnails 30 and memory 1000 - 650 - 30 = 320. Index 0 keeps the total.
        int cachePercent = random.nextInt(10) + 60;
        int thumbnailPercent = random.nextInt(5) + 1;
        long cacheSize = cachePercent * total / 100L;
        long thumbnailSize = thumbnailPercent * total / 100L;
        sizes = new long[]{total, cacheSize, total - cacheSize - thumbnailSize, thumbnailSize};
      }
      JunkItem cacheItem = new JunkItem(activity, activity.getString(R.string.cache_junk),
          JunkType.APP_SYSTEM_CACHE, sizes[1], JunkCategory.NORMAL, true);
      activity.junkItems.add(cacheItem);
      JunkItem memoryItem = new JunkItem(activity, activity.getString(R.string.memory_junk),
          JunkType.PROCESS_MEMORY, sizes[2], JunkCategory.NORMAL, true);
      activity.junkItems.add(memoryItem);
      new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".thumbnails");
      JunkItem thumbnailItem = new JunkItem(activity, activity.getString(R.string.gallery_thumbnails),
          JunkType.PHOTO_THUMBNAILS, sizes[3], JunkCategory.NORMAL, true);
      activity.junkItems.add(thumbnailItem);
    }
    // Animates from 0 to the item count. CountUpUpdater is given both the size and the count, and
    // animatorListener watches the whole run.
    activity.sizeAnimator = new ValueAnimator();
    activity.sizeAnimator.setObjectValues(0.0F, count);
    activity.sizeAnimator.setDuration(2000L);
    activity.sizeAnimator.addUpdateListener(new CountUpUpdater(activity, size, count));
    activity.sizeAnimator.addListener(listener);
    activity.sizeAnimator.start();
  }

  /**
   * Fills the bar on its 0 to 10000 scale: it jumps to 500 and moves linearly to 1000 over 2
   * seconds. At the same time a value runs from 5120 to between 5120 and 25599, with true passed
   * on to SizeUpdateListener.
   */
  static void startQuickScan(CleanActivity activity) {
    activity.showCleaningViews();
    activity.progressBar.setProgress(500);
    activity.animateProgressTo(1000, 2000L);
    activity.animateRandomProgress(5120, new Random().nextInt(20480) + 5120, 2000L, true);
  }

  /**
   * Always returns true, so it can serve directly as a boolean result.
   */
  static boolean markCleanRequested(CleanActivity activity) {
    activity.cleanRequested = true;
    return true;
  }

  /**
   * Slides each row off to the right, each one 200 ms after the one before. Only the animation of
   * the last adapter position gets the listener that acts once the rows are gone.
   */
  static void slideOutListItems(CleanActivity activity) {
    activity.itemAnimations = new ArrayList<>();
    for (int i = 0; i < activity.adapter.getCount(); i++) {
      // getChildAt counts only rows that have views, from the first visible one; rows without a
      // view are skipped.
      View childAt = activity.listView.getChildAt(i);
      if (childAt != null) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
        animation.setStartOffset(i * 200);
        if (i == activity.adapter.getCount() - 1) {
          animation.setAnimationListener(new CleanActivityHideAnimationListener(activity));
        }
        activity.itemAnimations.add(animation);
        childAt.startAnimation(animation);
      }
    }
  }

  /**
   * Stops the radar and builds the list of cache, thumbnail and memory sizes. It then moves the
   * loading layout up and shrinks it to 0.67, and moves the list up 1.2 times the offset, all over
   * 500 ms.
   */
  static void showJunkSummary(CleanActivity activity) {
    activity.hideScanViews();
    activity.statusText.setText(activity.getString(R.string.ready_clean));
    activity.progressBar.setMax(100);
    activity.progressBar.setProgress(100);
    List items = activity.junkItems;
    Map map = new HashMap<>();
    if (items != null && items.size() != 0) {
      // When several items share a type, the last one's size replaces the earlier ones; only these
      // three types are counted.
      for (JunkItem item : (List<JunkItem>) items) {
        if (item.type == JunkType.APP_SYSTEM_CACHE) {
          map.put(JunkType.APP_SYSTEM_CACHE, item.size);
          continue;
        }
        if (item.type == JunkType.PHOTO_THUMBNAILS) {
          map.put(JunkType.PHOTO_THUMBNAILS, item.size);
          continue;
        }
        if (item.type == JunkType.PROCESS_MEMORY) {
          map.put(JunkType.PROCESS_MEMORY, item.size);
        }
      }
      // Types with no item show as 0 so that all three rows always appear.
      if (!map.containsKey(JunkType.APP_SYSTEM_CACHE)) {
        map.put(JunkType.APP_SYSTEM_CACHE, 0L);
      }
      if (!map.containsKey(JunkType.PHOTO_THUMBNAILS)) {
        map.put(JunkType.PHOTO_THUMBNAILS, 0L);
      }
      if (!map.containsKey(JunkType.PROCESS_MEMORY)) {
        map.put(JunkType.PROCESS_MEMORY, 0L);
      }
    } else {
      // With no items, the size is split a third to cache and two thirds to memory using integer
      // division. For example, 1000 gives 333 and 666.
      map.put(JunkType.APP_SYSTEM_CACHE, activity.junkSize * 1L / 3L);
      map.put(JunkType.PHOTO_THUMBNAILS, 0L);
      map.put(JunkType.PROCESS_MEMORY, activity.junkSize * 2L / 3L);
    }
    List summary = new ArrayList<>();
    summary.add(new LabelValue(activity, activity.getString(R.string.cache_junk),
        AppUtils.formatSize(((Long) map.get(JunkType.APP_SYSTEM_CACHE)).longValue())));
    summary.add(new LabelValue(activity, activity.getString(R.string.gallery_thumbnails),
        AppUtils.formatSize(((Long) map.get(JunkType.PHOTO_THUMBNAILS)).longValue())));
    summary.add(new LabelValue(activity, activity.getString(R.string.memory_junk),
        AppUtils.formatSize(((Long) map.get(JunkType.PROCESS_MEMORY)).longValue())));
    activity.adapter = new CleanActivityFileListAdapter(activity, activity, summary, summary);
    activity.listView.setAdapter(activity.adapter);
    activity.cleanAnimatorSet = new AnimatorSet();
    ObjectAnimator translation = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "translationY",
        new float[]{0.0F, -activity.translationOffset});
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "scaleX", new float[]{1.0F, 0.67F});
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.scanLoadingLayout, "scaleY", new float[]{1.0F, 0.67F});
    ObjectAnimator listTranslation = ObjectAnimator.ofFloat(activity.listView, "translationY",
        new float[]{0.0F, -1.2F * activity.translationOffset});
    activity.cleanAnimatorSet.addListener(new CleanActivityFadeOutListener(activity));
    activity.cleanAnimatorSet.playTogether(translation, listTranslation, scaleX, scaleY);
    activity.cleanAnimatorSet.setDuration(500L);
    activity.cleanAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    activity.cleanAnimatorSet.start();
  }

  /**
   * Keeps the bottom button disabled and without a click listener until showTimeProgress turns it
   * on. The intent is read before the ad controller exists.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_clean);
    AppUtils.requestAd(this, 9);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.actionbar_back);
    setTitle(getString(R.string.clean_function_entry_title));
    translationOffset = getResources().getDimensionPixelSize(R.dimen.clean_loading_layout_translation);
    scanningLayout = findViewById(R.id.scanning_layout);
    scanLoadingLayout = findViewById(R.id.scan_loading_layout);
    listView = (ListView) findViewById(R.id.lv);
    radarScanView = (RadarScanView) findViewById(R.id.scan_loading);
    junkInfoText = (TextView) findViewById(R.id.junk_files_info);
    statusText = (TextView) findViewById(R.id.scan_status);
    radarViewGroup = (RadarViewGroup) findViewById(R.id.rader_layout);
    cleanButtonLayout = findViewById(R.id.clean_bottom_btn_layout);
    cleanButtonBg = findViewById(R.id.clean_btn_bg);
    cleanButtonIcon = (ImageView) findViewById(R.id.clean_bottom_btn_tag_icon);
    timeProgressLayout = findViewById(R.id.timeProgressbarLayout);
    timeProgressBar = (CircleProgressBar) findViewById(R.id.timeProgressbar);
    timeProgressText = (TextView) findViewById(R.id.timeProgress);
    stopButton = (TextView) findViewById(R.id.clean_stop_btn);
    progressBar = (ProgressBar) findViewById(R.id.clean_bottom_progressBar);

    cleanButtonLayout.setEnabled(false);
    cleanButtonLayout.setOnClickListener(null);
    handleIntent(getIntent());
    launchAdController = new LaunchAdController(this);
    boolean splashShown = launchAdController.showSplashAd(getIntent());
    launchAdController.listener = new ServiceBindCallback(this);
    // The service is bound here only when no splash ad was shown; ServiceBindCallback is set as
    // the controller's listener for the other case.
    if (!splashShown) {
      bindService(new Intent(this, CleanerService.class), serviceConnection, BIND_AUTO_CREATE);
    }
  }

  /**
   * Reads the size and count extras, then logs the entry point. The checks run in order: toggle,
   * then notification, then floating window, and otherwise a plain junk_clean.
   */
  private void handleIntent(Intent intent) {
    if (intent != null) {
      intentJunkSize = intent.getLongExtra("junk_size", 0L);
      uselessCount = intent.getIntExtra("useless_count", 0);

      String fromToggle = intent.getStringExtra("from_toggle");
      String fromNotification = intent.getStringExtra("from_notification");
      String fromFloatingWindow = intent.getStringExtra("from_floating_notification");

      if (fromToggle != null) {
        StatsReporter.logClean(this, "toggle_clean");
        UserBehaviorTracker.trackUserBehavior(this, "notification", "click_toggle");
      } else if (fromNotification != null) {
        // Opening from the notification removes notification 119.
        BoostNotificationManager.cancelNotification(this, 119, false);
        StatsReporter.logClean(this, "notify_clean");
        StatsReporter.logNotificationClick(this, "clean_notice", fromNotification);
        UserBehaviorTracker.trackUserBehavior(this, "notification", "click_notice");
      } else if (fromFloatingWindow != null) {
        StatsReporter.logClean(this, "floatingpage_clean");
      } else {
        StatsReporter.logClean(this, "junk_clean");
      }

      // Unless opened from the notification, a scan that is due clears both the scan-complete and
      // clean-complete flags.
      if (fromNotification == null) {
        if (AppUtils.isScanDue(this)) {
          AppUtils.setScanComplete(this, false);
          AppUtils.setCleanComplete(this, false);
        }
      }
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The extras are read again, so a new intent without them resets intentJunkSize and
    // uselessCount to 0.
    handleIntent(intent);
  }

  /**
   * Marks the clean as requested before the rows start sliding out.
   */
  final void startCleaning() {
    markCleanRequested(this);
    slideOutListItems(this);
  }

  // The end of the countdown presses Clean.
  final void onCountdownEnd() {
    cleanClickListener.onClick(cleanButtonLayout);
  }

  // Nothing to clean: the result page says the junk files are cleaned.
  final void showCleanCompleteView() {
    AppUtils.openBoostFinish(this, 0L, "PAGE_CLEAN", true);
    finish();
  }

  /**
   * Does nothing if either radar view is missing from the layout.
   */
  final void showScanViews() {
    if (radarScanView == null || radarViewGroup == null) {
      return;
    }
    radarScanView.setVisibility(View.VISIBLE);
    radarScanView.startScan();
    radarViewGroup.startScan();
  }

  final void hideScanViews() {
    if (radarScanView == null || radarViewGroup == null) {
      return;
    }
    radarScanView.stopScan();
    radarViewGroup.stopScan();
  }

  /**
   * Example: with the bar at 1000 and 30 apps, progressStep is (7000 - 1000) / 30 = 200 and
   * timeoutTask runs after 1500 ms.
   */
  @Override public final void onAppsListed(List apps) {
    listSize = apps.size();
    listDelay = apps.size() * 50L;
    progressStep = (7000 - progressBar.getProgress()) / apps.size();
    startProgress = progressBar.getProgress();
    handler.postDelayed(timeoutTask, listDelay);
  }

  @Override public final void onCacheScanDone() {
    // The cache scan finished, so the pending timeoutTask is dropped before message 3 is sent.
    handler.removeCallbacks(timeoutTask);
    handler.sendEmptyMessage(3);
  }

  @Override public final void onItemScanned(int currentIndex, long sofarSize, JunkItem item) {
    scanIndex = currentIndex;
    if (!scanStarted) {
      // Items are forwarded only before the cleaning phase and while the list has no adapter. Each
      // one is sent as message 0, with the item as obj and the running size in the data bundle.
      if (listView.getAdapter() == null) {
        Message msg = handler.obtainMessage();
        msg.obj = item;
        msg.what = 0;
        Bundle bundle = new Bundle();
        bundle.putLong("size", sofarSize);
        msg.setData(bundle);
        handler.sendMessage(msg);
      }
    }
  }

  @Override public final void onTotalSizeChanged(long sofarSize) {
    if (scanStarted) {
      return;
    }
    scanSize = sofarSize;
    long actualSize = scanSize;
    // Refreshes junkItems from the service on every size change during the scan.
    junkItems = new ArrayList(cleanerService.results);
    long size = actualSize == 0 ? AppUtils.randomMemorySize(200, 1000) : actualSize;
    junkSize = size;
    Bundle bundle = new Bundle();
    bundle.putLong("size", sofarSize);
    Message message = handler.obtainMessage();
    // Unlike message 0, the bundle travels as obj, and it carries the raw sofarSize, not the
    // zero-replaced junkSize.
    message.obj = bundle;
    message.what = 1;
    handler.sendMessage(message);
  }

  /**
   * Sets the bar to a 0 to 10000 scale from 0. animateProgressTo and startQuickScan use this
   * scale, while updateProgressForSize and startScanAnimation later switch back to 100.
   */
  final void showCleaningViews() {
    showScanViews();
    if(progressBar.getVisibility() == View.GONE) {
      progressBar.setVisibility(View.VISIBLE);
    }
    stopButton.setVisibility(View.VISIBLE);
    scanningLayout.setVisibility(View.VISIBLE);
    progressBar.setMax(10000);
    progressBar.setProgress(0);
  }

  final void showJunkSize(long size) {
    String[] sizeparts = AppUtils.formatSizeParts(size);
    String concat = sizeparts[0] + " " + sizeparts[1];
    // The number part is drawn 1.5 times larger in white, inside the text "number unit".
    AppUtils.highlightText(this, junkInfoText, 1.5f, sizeparts[0], concat, R.color.white);
  }

  final void animateProgressTo(int size, long duration) {
    // Targets beyond the 10000 scale are ignored; any running progress animation is cancelled so
    // that only one drives the bar.
    if (size > 10000) {
      return;
    }

    if (progressAnimator != null) {
      progressAnimator.cancel();
    }
    progressAnimator = ValueAnimator.ofInt(progressBar.getProgress(), size);
    progressAnimator.setDuration(duration);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
    progressAnimator.start();
  }

  final void animateRandomProgress(int progress, int max, long duration, boolean startClean) {
    // Only one random animation runs at a time; the previous one is cancelled before the new range
    // starts.
    if (randomAnimator != null) {
      randomAnimator.cancel();
    }
    randomAnimator = ValueAnimator.ofInt(progress, max);
    randomAnimator.setDuration(duration);
    randomAnimator.setInterpolator(new LinearInterpolator());
    randomAnimator.addUpdateListener(new SizeUpdateListener(this, startClean));
    randomAnimator.start();

  }

  /**
   * Sets a percentage. With a total, it is size * 100 / total, so 300 of 1200 gives 25. Without
   * one, the size is compared to 1 GiB: 1 GiB or more gives 90; otherwise the share rounds up to
   * 10 or 30 when it is at most that, so 512 MiB gives 50.
   */
  private void updateProgressForSize(long size, long total) {
    int progress;
    if (total > 0L) {
      progress = (int) (size * 100L / total);
    } else if (size >= 1024 * 1024 * 1024) {
      progress = 90;
    } else {
      if (size * 100L / (1024 * 1024 * 1024) <= 10L) {
        progress = 10;
      } else if (size * 100L / (1024 * 1024 * 1024) <= 30L) {
        progress = 30;
      } else {
        progress = (int) (size * 100L / (1024 * 1024 * 1024));
      }
    }
    progressBar.setProgress(progress);
  }

  /**
   * State 0 shows the search icon with "scanning" and state 1 the clean icon with "cleaning". Any
   * state hides the countdown and starts the fade pulse on the button background.
   */
  private void updateCleanButton(int state) {
    switch (state) {
      case 0:
        cleanButtonIcon.setImageResource(R.drawable.action_resource_search);
        stopButton.setText(R.string.scanning);
        break;
      case 1:
        cleanButtonIcon.setImageResource(R.drawable.ic_clean_on_button);
        stopButton.setText(R.string.cleaning);
        break;
    }
    timeProgressLayout.setVisibility(View.GONE);
    Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out);
    cleanButtonBg.startAnimation(anim);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.clean, menu);
    // The ad controller adds its own item to the inflated clean menu.
    launchAdController.bindEggMenu(menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Marks the screen as left before finishing, so a later finishClean does not open the
        // result page.
        visibleToUser = false;
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onResume() {
    super.onResume();
    visibleToUser = true;
    // Reports each time the screen comes to the front.
    UserBehaviorTracker.trackUserBehavior(this, "junkclean", "null");
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK: {
        // Back first closes a shown ad and consumes the key; only otherwise is the screen marked
        // as left.
        if (launchAdController.hideIfShown()) {
          return true;
        }
        visibleToUser = false;
        break;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Tears down in this order: radar views, animators and their listeners, the service scan, row
   * animations, queued handler work, and the service binding.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    visibleToUser = false;
    hideScanViews();
    if (radarScanView != null) {
      radarScanView.stopScan();
    }
    if (sizeAnimator != null) {
      sizeAnimator.end();
      sizeAnimator.addListener(null);
    }
    if (junkAnimator != null) {
      junkAnimator.end();
      junkAnimator.addListener(null);
    }
    if(cleanerService != null) {
      cleanerService.stopScan();
    }
    if (cleanAnimatorSet != null) {
      cleanAnimatorSet.end();
      cleanAnimatorSet.addListener(null);
    }
    if (timeAnimator != null){
      timeAnimator.end();
      timeAnimator.addUpdateListener(null);
      timeAnimator.addListener(null);
    }
    if (scanAnimatorSet != null) {
      scanAnimatorSet.end();
      scanAnimatorSet.addListener(null);
    }
    if (cleanButtonBg != null) {
      cleanButtonBg.clearAnimation();
    }
    if (itemAnimations != null) {
      Iterator iterator = itemAnimations.iterator();
      while (iterator.hasNext()) {
        Animation animation = (Animation) iterator.next();
        animation.cancel();
        animation.setAnimationListener(null);
      }
    }
    if (listView != null && adapter != null) {
      int i;
      for (i = 0; i < adapter.getCount(); ++i) {
        View view = listView.getChildAt(i);
        if (view != null) {
          view.clearAnimation();
        }
      }
    }
    if (handler != null) {
      handler.removeCallbacks(timeoutTask);
      handler.removeCallbacksAndMessages(null);
    }
    if (serviceConnection != null) {
      try {
        // unbindService throws if the connection was never bound, which is possible when a splash
        // ad skipped the bind in onCreate, so the exception is ignored.
        unbindService(serviceConnection);
      } catch (Exception e) {
      }
    }
    if (!cleanSucceeded) {
      UserBehaviorTracker.trackUserBehavior(this, "junkclean", "clean_fail");
    } else {
      AppUtils.setScanComplete(this, true);
      AppUtils.setCleanComplete(this, true);
      AppUtils.setCanShowJunkReminder(this, false);
      de.greenrobot.event.EventBus.getDefault().post(new JunkCleanedEvent());
    }
    launchAdController.release();
  }
}
