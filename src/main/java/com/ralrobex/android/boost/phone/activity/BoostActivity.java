/*
 * Runs the phone boost screen. It reads the launch extras, optionally shows a splash ad, scans
 * running apps, then stops them one at a time through an overlay when accessibility is on (API
 * 23+), or hands off to ProcessSelectTask otherwise, and finally opens the result page and
 * finishes. handleLaunchIntent must run before startScan, because it fills pendingApps,
 * totalMemory, appCount, fromNotification and ignoreTime, which startScan and the boost loop read.
 * The per-app loop alternates between showNextBoostedApp and onActivityResult with request code
 * 102. The flags stopped and active cut that loop short and suppress the result page.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.holder.BoostFinishedEvent;
import com.ralrobex.android.boost.phone.holder.CloseBoostEvent;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.util.AccessibilityUtil;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.LaunchAdController;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.view.AccessibilityGuideDialog;
import com.ralrobex.android.boost.phone.view.AccessibilityHintWindow;
import com.ralrobex.android.boost.phone.view.FloatingBoostWindow;
import com.ralrobex.android.boost.phone.view.RadarScanView;
import com.ralrobex.android.boost.phone.view.RadarViewGroup;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class BoostActivity extends BaseActivity {
  private Toolbar toolbar;
  View boostingLayout;
  ImageView iconStackCircle;
  private ImageView iconStackFinish;
  private TextView boostTip;
  private LinearLayout tipsLayout;
  private LinearLayout slideUpLayout;
  private ImageView appIcon;
  private TextView appName;
  private TextView appMemorySize;
  private FloatingBoostWindow overlayWindow;
  /**
   * Set only by the back key; once true, showNextBoostedApp returns at once and the per-app loop
   * stops advancing.
   */
  private boolean stopped = false;
  /**
   * True once showBoostResult finds at least one app and more than 1 MiB to free; the back key
   * only stops the loop when this is set.
   */
  private boolean hasBoostableMemory = false;
  /**
   * Set by finishBoost when the result page is opened; onDestroy reports "boost_fail" when it is
   * still false.
   */
  private boolean boostSucceeded = false;
  /**
   * Bytes to be freed. For a notification launch this is the selected package's PSS, or -1 when no
   * matching process or service was found. prepareScanState resets it to 0.
   */
  long totalMemory = 0;
  int appCount = 0;
  private LaunchAdController boostFlowHelper;

  View scanningLayout;

  View scanLoadingLayout;
  RadarScanView radarScanView;
  TextView processInfo;
  TextView processAppName;
  ImageView processAppIcon;
  View processAppInfo;
  RadarViewGroup radarViewGroup;

  View cleanBottomBtnLayout;
  View cleanBtnBg;
  TextView stopButton;
  View timeProgressbarLayout;
  CircleProgressBar timeProgressbar;
  TextView timeProgress;
  ProgressBar progressBar;
  ValueAnimator progressAnimator;
  ValueAnimator radarAnimator;
  ImageView cleanBottomBtnTagIcon;


  Handler handler;

  ScanTask scanTask;

  /**
   * Cleared by the back key, the home button and onDestroy, and set again in onResume; finishBoost
   * only posts the finish event and opens the result page while it is true.
   */
  boolean active = true;

  AccessibilityGuideDialog accessibilityDialog;

  /**
   * True only when a notification launch named a package; this routes startScan straight to the
   * clean animation and forces the accessibility dialog regardless of the saved preference.
   */
  boolean fromNotification = false;

  boolean cleanAnimating = false;

  int nextAppDelayMs = 1200;
  /**
   * Package name to bytes for the apps still to be stopped; showNextBoostedApp removes one entry
   * per step, and an empty or null map means the loop is done.
   */
  HashMap<String, Long> pendingApps;

  Animator.AnimatorListener animationEndListener = new BoostCleanAnimListener(this);
  /**
   * One-shot override that lets startScan run even when the shortcut boost is not due; it is read
   * from the notification intent and reset after use.
   */
  private boolean ignoreTime = false;
  AccessibilityHintWindow floatingWindow;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_boost);

    // The integer passed here is handed to AppUtils.requestAd unchanged.
    AppUtils.requestAd(this, 10);

    //init title bar
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.actionbar_back);
    setTitle(getString(R.string.phone_boost));

    // boosting layout
    boostingLayout = findViewById(R.id.boosting_layout);
    iconStackCircle = (ImageView) findViewById(R.id.icon_stack_circle);
    iconStackFinish = (ImageView) findViewById(R.id.icon_stack_finish);
    boostTip = (TextView) findViewById(R.id.boost_tip);
    tipsLayout = (LinearLayout) findViewById(R.id.tips_layout);

    //app
    RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.slide_layout);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
    int screenHeigth = getResources().getDisplayMetrics().heightPixels;
    int screenWidth = getResources().getDisplayMetrics().widthPixels;

    // The slide area gets half the screen height and the full width, e.g. 1080x960 on a 1080x1920
    // display.
    params.height = screenHeigth / 2;
    params.width = screenWidth;
    relativeLayout.setLayoutParams(params);
    slideUpLayout = (LinearLayout) findViewById(R.id.slide_up_layout);
    appIcon = (ImageView) findViewById(R.id.app_icon);
    appName = (TextView) findViewById(R.id.app_name);
    appMemorySize = (TextView) findViewById(R.id.app_memory_size);

    // scanning layout
    scanningLayout = findViewById(R.id.scanning_layout);
    scanLoadingLayout = findViewById(R.id.scan_loading_layout);
    radarScanView = (RadarScanView) findViewById(R.id.scan_loading);
    processInfo = (TextView) findViewById(R.id.process_info);
    processAppInfo = findViewById(R.id.process_app_info);
    processAppIcon = (ImageView) findViewById(R.id.process_app_icon);
    processAppName = (TextView) findViewById(R.id.process_app_name);
    radarViewGroup = (RadarViewGroup) findViewById(R.id.rader_layout);


    //bottom btn
    cleanBottomBtnLayout = findViewById(R.id.clean_bottom_btn_layout);
    cleanBtnBg = findViewById(R.id.clean_btn_bg);

    cleanBottomBtnTagIcon = (ImageView) findViewById(R.id.clean_bottom_btn_tag_icon);
    timeProgressbarLayout = findViewById(R.id.timeProgressbarLayout);
    timeProgressbar = (CircleProgressBar) findViewById(R.id.timeProgressbar);
    timeProgress = (TextView) findViewById(R.id.timeProgress);
    stopButton = (TextView) findViewById(R.id.clean_stop_btn);
    progressBar = (ProgressBar) findViewById(R.id.clean_bottom_progressBar);
    // The bottom button stays disabled and without a click handler for the whole scan; it only
    // shows state here.
    cleanBottomBtnLayout.setEnabled(false);
    cleanBottomBtnLayout.setOnClickListener(null);

    handler = new Handler();
    // register for onEventMainThread callbacks
    de.greenrobot.event.EventBus.getDefault().register(this);

    // Extras are parsed first, so the notification package and ignoreTime are in place before
    // startScan reads them.
    handleLaunchIntent(getIntent());
    boostFlowHelper = new LaunchAdController(this);
    boolean splashAdShown = boostFlowHelper.showSplashAd(getIntent());
    boostFlowHelper.listener = new BoostActivityFinishCallback(this);
    // When the splash ad is shown, startScan is not called here.
    if(!splashAdShown) {
      startScan();
    }
  }

  void startScan() {


    // When the boost is not due and no override is set, the activity goes straight to
    // hideScanViews, which finishes it.
    if (AppUtils.isShortcutBoostDue(this) || ignoreTime) {
      cleanBottomBtnTagIcon.setImageResource(R.drawable.action_resource_search);
      stopButton.setText(R.string.scanning);
      timeProgressbarLayout.setVisibility(View.GONE);
      Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out);
      cleanBtnBg.startAnimation(animation);



      if (radarScanView != null && radarViewGroup != null) {
        radarScanView.setVisibility(View.VISIBLE);
        radarScanView.startScan();
        radarViewGroup.startScan();
      }
      boostingLayout.setVisibility(View.GONE);
      processInfo.setVisibility(View.GONE);
      // pendingApps is only created on the notification path, so fromNotification is checked first
      // to avoid touching a null map.
      if (fromNotification && pendingApps.size() > 0) {
        // launched from notification with a selected package
        String killedApp = new HashSet<>(pendingApps.keySet()).iterator().next();
        showProcessApp(killedApp);
        // The 2-second progress run stands in for the scan here, since memory was already measured
        // from the intent.
        startCleanAnimation(totalMemory, animationEndListener);

      } else {
        scanTask = new ScanTask(this);
        scanTask.execute();
      }
      // The override is consumed so that a later startScan goes back to the due check.
      ignoreTime = false;
    } else {
      hideScanViews();
    }
  }



  /**
   * 处理启动Intent
   */
  private void handleLaunchIntent(Intent intent) {
    if (intent != null) {
      // Only whether each extra is present matters here. The toggle extra wins over the
      // notification extra, and a launch with neither is logged as a plain phone boost.
      String boostAction = intent.getStringExtra("from_toggle");
      String notificationTag = intent.getStringExtra("from_notification");

      if (boostAction != null) {
        // launched from boost toggle
        StatsReporter.logBoost(this, "toggle_boost");
        UserBehaviorTracker.trackUserBehavior(this, "notification", "click_toggle");
      } else if (notificationTag != null) {
        // launched from notification
        BoostNotificationManager.cancelNotification(this, 120, false);
        StatsReporter.logBoost(this, "notify_boost");
        StatsReporter.logNotificationClick(this, "boost_notice", notificationTag);
        UserBehaviorTracker.trackUserBehavior(this, "notification", "click_notice");

        String packageName = intent.getStringExtra("selected_package");
        if (!TextUtils.isEmpty(packageName)) {
          fromNotification = true;
          // Exactly one app is boosted on this path, so the count is fixed at 1.
          appCount = 1;
          long usedMemoryBytes = -1L;
          ActivityManager activityManager =
              (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);


          List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
          // With more than five running processes, the package is matched by process name.
          // Otherwise the running services are searched by package name instead.
          if (processList != null && processList.size() > 5) {
            for (ActivityManager.RunningAppProcessInfo service : processList) {
              if (service.processName.equals(packageName)) {
                Debug.MemoryInfo[] memInfo =
                    activityManager.getProcessMemoryInfo(new int[]{ service.pid });
                // getTotalPss is in KiB, so multiplying by 1024 gives bytes: 51,200 KiB becomes
                // 52,428,800 bytes.
                usedMemoryBytes = memInfo[0].getTotalPss() * 1024L;
                break;
              }
            }
          } else {
            // few visible processes, look the package up among running services
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServiceInfos != null && runningServiceInfos.size() > 0) {
              for (Iterator<ActivityManager.RunningServiceInfo> it = runningServiceInfos.iterator();
                   it.hasNext(); ) {
                ActivityManager.RunningServiceInfo service = it.next();
                if (packageName.equals(service.service.getPackageName())) {
                  Debug.MemoryInfo[] memInfo =
                      activityManager.getProcessMemoryInfo(new int[]{ service.pid });
                  usedMemoryBytes = memInfo[0].getTotalPss() * 1024L;
                  break;
                }
              }

            }
          }

          // If nothing matched, -1 is stored. showBoostResult then fails its 1 MiB check and the
          // screen finishes without stopping the app.
          totalMemory = usedMemoryBytes;
          if (pendingApps == null) {
            pendingApps = new HashMap<>();
          }
          // Clearing makes a repeated launch through onNewIntent replace the previous selection
          // instead of adding to it.
          pendingApps.clear();
          pendingApps.put(packageName, new Long(totalMemory));
        }
        // Only notification launches can set the override; toggle and plain launches leave
        // ignoreTime unchanged.
        ignoreTime = intent.getBooleanExtra("ignore_time", false);
      } else {
        // launched without toggle or notification extras
        StatsReporter.logBoost(this, "phone_boost");
      }
    }
  }

  /**
   * Shows the accessibility guide dialog when accessibility is off, otherwise continues with the boost.
   */
  void showAccessibilityGuide() {
    if (!isFinishing()) {
      // The dialog appears only on API 23+ with accessibility off, and then either for a
      // notification launch or while the stored preference is still true. Otherwise the flow goes
      // straight to showBoostResult.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AccessibilityUtil.isAccessibilityEnabled(this)
          && (fromNotification
          || getSharedPreferences("mysecurity", 0).getBoolean("is_show_accessibility_dialog", true))) {
        floatingWindow = new AccessibilityHintWindow(this, getWindowManager());
        accessibilityDialog = new AccessibilityGuideDialog(this, fromNotification, new AccessibilityOptionHandler(this));
        AccessibilityGuideDialog guideDialog = accessibilityDialog;
        AccessibilityDialogKeyListener keyListener = new AccessibilityDialogKeyListener(this);
        guideDialog.dialog.setOnKeyListener(keyListener);
        if (accessibilityDialog != null && !isFinishing()) {
          AccessibilityGuideDialog shownDialog = accessibilityDialog;
          shownDialog.dialog.setContentView(shownDialog.contentView);
          shownDialog.dialog.setCancelable(true);
          shownDialog.dialog.setCanceledOnTouchOutside(false);
          shownDialog.dialog.show();
          Window window = shownDialog.dialog.getWindow();
          // The dialog spans the screen width minus margin_16 on each side: with a 1080 px screen
          // and a 48 px margin it is 984 px wide.
          window.setLayout(shownDialog.screenWidth - shownDialog.activity.getResources()
              .getDimensionPixelSize(R.dimen.margin_16) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
          window.setGravity(Gravity.CENTER);
        }
        // The preference is cleared after the first display, so later non-notification launches
        // skip the dialog.
        AppUtils.setShowAccessibilityDialog(this, false);
      } else {
        showBoostResult();
      }
    }
  }

  /**
   * 显示一键加速结果
   */
  final void showBoostResult() {
    boostingLayout.setVisibility(View.VISIBLE);
    // Requires at least one app and more than 1,048,576 bytes; the -1 or 0 totals from failed
    // lookups or empty scans fall through to hideScanViews.
    if(appCount > 0 && totalMemory > 1024 * 1024) {
      hasBoostableMemory = true;
      tipsLayout.setVisibility(View.VISIBLE);
      iconStackCircle.setVisibility(View.VISIBLE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AccessibilityUtil.isAccessibilityEnabled(this)) {
        // use accessibility if enabled
        overlayWindow = new FloatingBoostWindow(this, getWindowManager());
        FloatingBoostWindow window = overlayWindow;
        try {
          // isShowing is only set after addView returns. If addView throws, the boost goes on
          // without the overlay, each app stopped straight from its info screen.
          if (!window.isShowing) {
            window.windowManager.addView(window.rootLayout, window.layoutParams);
            window.isShowing = true;
          }
        } catch (Exception e) {
          e.printStackTrace();
          overlayWindow = null;
        }
        // Starts the per-app loop, which continues either with or without the overlay.
        showNextBoostedApp();
      } else {
        // or finish directly.
        AppUtils.setLastShortcutBoostCleanTime(this, System.currentTimeMillis());
        hideScanViews();

        (new ProcessSelectTask(this)).execute();
      }
    }
    else {
      hideScanViews();
    }
  }


  /**
   * Every call ends in finishBoost, so any path that reaches here closes the screen.
   */
  private void hideScanViews() {
      // hide scanning views
      scanningLayout.setVisibility(View.GONE);
      tipsLayout.setVisibility(View.GONE);
      iconStackCircle.setVisibility(View.GONE);

      finishBoost();
  }

  final void showNextBoostedApp() {
    if (stopped) {
      return;
    }
    // The end of the loop hides the overlay and fades out the icon stack; finishBoost is not
    // called directly from here.
    if (pendingApps == null || pendingApps.isEmpty()) {
      // all finished
      if (overlayWindow != null) {
        overlayWindow.hide();
      }

      if (!BoostActivity.this.isFinishing() && iconStackCircle != null) {
        tipsLayout.setVisibility(View.GONE);
        com.raltaria.views.compose.AnimationBuilder fadeOut = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.FadeOut);
        fadeOut.duration = 500L;
        fadeOut.addListener(new ClearAnimationListener(this)).delayed().animate(iconStackCircle);
      }

      // Records the clean time that AppUtils.isShortcutBoostDue presumably compares against on the
      // next launch.
      AppUtils.setLastShortcutBoostCleanTime(BoostActivity.this, System.currentTimeMillis());
      return;
    }

    // normal flow
    String nextApp = pendingApps.keySet().iterator().next();
    long memory = pendingApps.get(nextApp);
    pendingApps.remove(nextApp);
    // appIndex counts the apps left after this removal, so count - appIndex is this app's 1-based
    // position. With appCount 3, the first pass leaves 2 and shows "1 of 3".
    int appIndex = pendingApps.size();
    if (overlayWindow != null) {
      FloatingBoostWindow window = overlayWindow;
      int count = appCount;
      ProcessKillAnimListener fadeInListener = new ProcessKillAnimListener(this, nextApp);
      // When the overlay exists but is not showing, this pass does nothing and the loop does not
      // advance.
      if (window.isShowing) {
        String current = String.valueOf(count - appIndex);
        String progressText = window.context.getString(R.string.boosting_show, current,
            String.valueOf(count));
        AppUtils.highlightText(window.context, window.boostTip, 0.0F, current, progressText,
            R.color.theme_color_accent);
        try {
          ApplicationInfo applicationInfo = window.context.getPackageManager().getApplicationInfo(nextApp, 0);
          Drawable icon = window.context.getPackageManager().getApplicationIcon(nextApp);
          window.appIcon.setImageDrawable(icon);
          window.appName.setText(window.context.getPackageManager().getApplicationLabel(applicationInfo));
          window.appMemorySize.setText(AppUtils.formatSize(memory));
          window.slideUpLayout.setVisibility(View.VISIBLE);
          com.raltaria.views.compose.AnimationBuilder fadeIn = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.FadeIn);
          fadeIn.duration = 100L;
          com.raltaria.views.compose.AnimationBuilder fadeInWithListener = fadeIn.addListener(fadeInListener);
          fadeInWithListener.interpolator = new AccelerateDecelerateInterpolator();
          fadeInWithListener.animate(window.slideUpLayout);
        } catch (PackageManager.NameNotFoundException e) {
          // uninstalled since the scan: nothing to stop, go on with the next app
          showNextBoostedApp();
        }
      }
    } else {
      // Without an overlay, each app is stopped directly and the loop continues when
      // onActivityResult sees request code 102.
      AccessibilityUtil.forceStopApp(this, nextApp);
    }
  }

  /**
   * 结束加速页面
   */
  final void finishBoost() {
    // After a back or home press, active is false, so no finish event is posted and no result page
    // opens; finish() runs in both cases.
    if (active) {
      // notify subscribers that the boost is done
      de.greenrobot.event.EventBus.getDefault().post(new BoostFinishedEvent());
      boostSucceeded = true;
      UserBehaviorTracker.trackUserBehavior(this, "phoneboost", "boost_success");
      AppUtils.openBoostFinish(this, totalMemory, "PAGE_BOOST", active);
    }
    finish();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.clean, menu);

    // LaunchAdController adds its own entry to the inflated clean menu.
    boostFlowHelper.bindEggMenu(menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    int id = item.getItemId();

    if (id == android.R.id.home) {
      // Clearing active before finish() makes onDestroy report a failed boost unless finishBoost
      // already succeeded.
      active = false;
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    boolean keyHandled = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // A visible splash ad takes the back press and hides itself; the boost state is left
      // untouched.
      if(boostFlowHelper.hideIfShown()) {
        return true;
      }
      else {

        active = false;
        // Stopping mid-boost hides the overlay, or cancels the in-activity card animation, and
        // sets stopped so no further app is processed.
        if (hasBoostableMemory) {
          if (overlayWindow != null && overlayWindow.isShowing) {
            overlayWindow.hide();
          } else {
            slideUpLayout.clearAnimation();
          }
          stopped = true;
        }
      }
    }
    // keyHandled is never set to true, so the key is always passed on and the default back
    // handling still finishes the activity.
    return keyHandled || super.onKeyDown(keyCode, event);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    active = false;
    // unregister from events
    de.greenrobot.event.EventBus.getDefault().unregister(this);

    // boostSucceeded is only set by finishBoost while active, so any exit by back, home or an
    // inactive finish is counted here as a failure.
    if (!boostSucceeded) {
      UserBehaviorTracker.trackUserBehavior(this, "phoneboost", "boost_fail");
    }
    if (scanTask != null) {
      scanTask.cancel();
    }
    stopRadar();
    // Both animators are cancelled and stripped of listeners before end(), so their update and end
    // listeners do not run after the screen is gone.
    if (progressAnimator != null) {
      progressAnimator.cancel();
      progressAnimator.removeAllUpdateListeners();
      progressAnimator.end();
    }
    if (radarAnimator != null) {
      radarAnimator.cancel();
      radarAnimator.removeAllUpdateListeners();
      radarAnimator.end();
    }

    if (cleanBtnBg != null) {
      cleanBtnBg.clearAnimation();
    }
    if (overlayWindow != null) {
      overlayWindow.hide();
    }
    if (handler != null) {
      // Only callbacks posted on this handler are removed; the Handlers created in
      // onEventMainThread and onActivityResult are separate.
      handler.removeCallbacksAndMessages(null);
    }
    boostFlowHelper.release();
  }

  /**
   * EventBus delivers this on the main thread by its method-name convention; the 400 ms delay
   * comes before the screen is closed through finishBoost.
   */
  public void onEventMainThread(CloseBoostEvent closeBoostEvent) {
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        finishBoost();
      }
    }, 400L);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 102 marks the return from stopping one app. Without an overlay, the loop advances
    // immediately; with one, the card slides out first, and BoostSlideOutListener gets the end of
    // that animation.
    if (requestCode == 102) {
      if (overlayWindow == null) {
        showNextBoostedApp();
        return;
      }
      FloatingBoostWindow window;
      BoostSlideOutListener slideOutListener;
      try {
        window = overlayWindow;
        slideOutListener = new BoostSlideOutListener(this);
        // If the overlay is hidden or has no card layout, this returns without advancing the loop.
        if (!window.isShowing) {
          return;
        }
        if (window.slideUpLayout == null) {
          return;
        }
      } catch (Exception e) {
        // no floating window to animate
        showNextBoostedApp();
        return;
      }
      try {
        com.raltaria.views.compose.AnimationBuilder slideOut = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideOutUp);
        slideOut.duration = FloatingBoostWindow.slideOutDuration;
        com.raltaria.views.compose.AnimationBuilder slideOutWithListener = slideOut.addListener(slideOutListener);
        slideOutWithListener.interpolator = new AccelerateDecelerateInterpolator();
        slideOutWithListener.animate(window.slideUpLayout);
      } catch (Exception e) {
        // animation could not be played
      }
    } else if (requestCode == 101) {
      if (floatingWindow != null) {
        floatingWindow.hide();
      }
      if (AccessibilityUtil.isAccessibilityEnabled(this)) {
        if (accessibilityDialog != null) {
          accessibilityDialog.dismiss();
        }
        new Handler().postDelayed(new BoostDelayedFinishRunnable(this), 400L);
        UserBehaviorTracker.trackUserBehavior(this, "phoneboost", "accessible_yes");
      } else {
        UserBehaviorTracker.trackUserBehavior(this, "phoneboost", "accessible_no");
      }
    }
  }

  /**
   * The animator is kept in a field so onDestroy can cancel it. BoostProgressListener receives
   * each value from 0 to 100 over 2 s, along with the memory figure, and endListener runs once the
   * animation ends.
   */
  final void startCleanAnimation(final long memory, final Animator.AnimatorListener endListener) {
    progressAnimator = new ValueAnimator();
    progressAnimator.setObjectValues(0, 100);
    progressAnimator.setDuration(2000L);
    progressAnimator.addUpdateListener(new BoostProgressListener(this, memory));
    progressAnimator.addListener(endListener);
    progressAnimator.start();
  }

  /**
   * Clears the memory total before ScanTask sums the running apps into it.
   */
  final void prepareScanState() {
    totalMemory = 0;
  }

  /**
   * Shows the scanned size and moves the bottom progress bar.
   */
  void updateScanProgress(long scannedBytes, long totalBytes) {
    // The first update makes the bar visible; later updates only change its value.
    if (progressBar.getVisibility() == View.GONE) {
      progressBar.setVisibility(View.VISIBLE);
    }
    String[] sizeParts = AppUtils.formatSizeParts(scannedBytes);
    String sizeText = sizeParts[0] + " " + sizeParts[1];
    AppUtils.highlightText(this, processInfo, 2.5F, sizeParts[0], sizeText, R.color.white);
    stopButton.setVisibility(View.VISIBLE);
    scanningLayout.setVisibility(View.VISIBLE);
    if (totalBytes > 0L) {
      // Progress is the scanned share of the known total, e.g. 200 MiB of 400 MiB gives 50.
      int progress = (int) (100L * scannedBytes / totalBytes);
      progressBar.setProgress(progress);
    } else {
      // no total known: measure against 800 MB
      int progress = scannedBytes >= 838860800L ? 95
          : (838860800L - scannedBytes) * 100L / 838860800L <= 5L ? 90
          : (int) (100L * scannedBytes / 838860800L);
      progressBar.setProgress(progress);
    }
  }

  void showProcessApp(String packageName) {

    // A null or empty name leaves the current icon and label in place.
    if (!TextUtils.isEmpty(packageName)) {

      try {

        ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
        Drawable icon = getPackageManager().getApplicationIcon(packageName);

        processAppIcon.setImageDrawable(icon);
        processAppName.setText(getPackageManager().getApplicationLabel(applicationInfo));
      } catch (PackageManager.NameNotFoundException e) {

      }
    }
  }


  @Override protected void onResume() {
    super.onResume();
    // Restores active on every resume, so an earlier false from a back or home press is undone if
    // the screen comes back.
    active = true;
    UserBehaviorTracker.trackUserBehavior(this, "phoneboost", "null");
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A relaunch into the existing instance re-parses its extras but does not restart the scan.
    handleLaunchIntent(intent);
  }

  final void stopRadar() {
    // Both radar views must exist; if either lookup failed, neither is stopped.
    if (radarScanView != null && radarViewGroup != null) {
      radarScanView.stopScan();
      radarViewGroup.stopScan();
    }
  }
}
