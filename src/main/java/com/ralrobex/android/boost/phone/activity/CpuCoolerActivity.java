/*
 * Runs the CPU cooler screen: it logs how it was opened, then starts cooling at once unless a
 * splash ad is shown. Cooling reads the shared CPU temperature, asking TemperatureReader for one
 * when it is zero. It then shows the value, starts the endless scan animation and schedules a
 * CpuCoolerTickRunnable three seconds later. The active flag is cleared on back, up and destroy
 * and set again on resume, and it decides whether finishCooling records success and opens the
 * finish page. onDestroy stops the scan animation and releases the ad controller.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.holder.CoolerExitEvent;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.LaunchAdController;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.TemperatureReader;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.view.ScanDeviceUpdateListener;
import com.ralrobex.android.boost.phone.view.ScanDeviceView;

import java.util.Random;

public class CpuCoolerActivity extends BaseActivity {
    private Toolbar toolbar;
    /**
     * Cleared when the user leaves by back, up or destroy and set again on resume; finishCooling
     * only records success and opens the finish page while it is true.
     */
    private boolean active = true;
    private ScanDeviceView scanView;
    private TextView tipsView;
    LinearLayout coolerLayout;
    TextView temperatureView;
    /**
     * Set only by finishCooling while active; onDestroy logs a cooler_fail event when it is still
     * false.
     */
    private boolean cooledSuccessfully = false;

    private LaunchAdController launchAdController;
    /**
     * Set by every call to finishCooling, even when inactive; leaving by back or up then posts a
     * CoolerExitEvent.
     */
    private boolean hasCooled;

    /**
     * Celsius reading copied from TemperatureReader.cpuTemperature; zero means no reading yet,
     * which makes startCooling request one.
     */
    int temperature;
    int coolDownStep;
    /**
     * Unit setting captured in showTemperature: 1 means Fahrenheit for toDisplayTemperature and
     * any other value Celsius; it stays 0 until showTemperature runs.
     */
    int unitType;

    String temperatureUnit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.cpu_cooler));

        handleIntentExtras(getIntent());

        coolerLayout = (LinearLayout) findViewById(R.id.cooler_layout);
        scanView = (ScanDeviceView) findViewById(R.id.id_scan_view);
        tipsView = (TextView) findViewById(R.id.cooler_tips);

        temperatureView = (TextView) findViewById(R.id.cooler_temperature);
        temperature = TemperatureReader.cpuTemperature;

        AppUtils.requestAd(this, 5);
        launchAdController = new LaunchAdController(this);
        boolean shown = launchAdController.showSplashAd(getIntent());
        launchAdController.listener = new CpuCoolerStartCallback(this);
        // Cooling starts here only when showSplashAd reports that no ad was shown; otherwise this
        // method does not start it.
        if (!shown) {
            startCooling();
        }
    }

    /**
     * Logs the launch source. Only an intent whose target extra equals cooler, ignoring case, is
     * checked for the from_notification, from_toggle and from_home extras, and each one present
     * logs its own event, so two extras log twice. Any other intent, or a null one, logs
     * cpu_cooler.
     */
    private void handleIntentExtras(Intent intent) {
        if (intent != null && intent.getStringExtra("target") != null
                && intent.getStringExtra("target").equalsIgnoreCase("cooler")) {
            String notificationId = intent.getStringExtra("from_notification");
            if (notificationId != null) {
                StatsReporter.logCooler(
                        CpuCoolerActivity.this, "notify_cooler");
                StatsReporter.logNotificationClick(
                        CpuCoolerActivity.this, "cooler_notice",
                        notificationId);
                UserBehaviorTracker.trackUserBehavior(
                        CpuCoolerActivity.this, "notification",
                        "click_notice");
            }

            if (intent.getStringExtra("from_toggle") != null) {
                StatsReporter.logCooler(
                        CpuCoolerActivity.this, "toggle_cooler");
                UserBehaviorTracker.trackUserBehavior(
                        CpuCoolerActivity.this, "notification",
                        "click_toggle");

            }

            if (intent.getStringExtra("from_home") != null) {
                StatsReporter.logCooler(
                        CpuCoolerActivity.this, "home_cooler");
            }
        } else {
            StatsReporter.logCooler(this, "cpu_cooler");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeat launch only logs its source again; cooling is not restarted and getIntent still
        // returns the first intent.
        handleIntentExtras(intent);
    }

    /**
     * Example: a cooling 60 s ago gives 60000 ≤ 120000, so finishCooling(true) ends the screen at
     * once and the stored time is not rewritten. A cooling 3 minutes ago with a nonzero reading
     * goes straight to showTemperature.
     */
    final void startCooling() {
        // Only cool again when the last cooling is more than two minutes old
        if (System.currentTimeMillis() - AppUtils.getLastCpuCoolerTime(CpuCoolerActivity.this) > 120000L) {
            if (temperature == 0) {
                TemperatureReader.readTemperature(CpuCoolerActivity.this, new CpuCoolerRefreshListener(this));
            } else {
                showTemperature();
            }
        } else {
            finishCooling(true);
        }
    }

    // The reading has arrived: cool down from it.
    void refreshCpuState() {
        temperature = TemperatureReader.cpuTemperature;
        showTemperature();
    }

    final void showTemperature() {
        // The shown number comes from the shared TemperatureReader value rather than the
        // temperature field; with unit 1 the converted value is truncated, so 104.9 shows as 104℉.
        temperatureUnit = AppUtils.getCpuTempUnit(CpuCoolerActivity.this) == 1 ? "℉" : "℃";
        unitType = AppUtils.getCpuTempUnit(CpuCoolerActivity.this);
        temperatureView.setText((""+(AppUtils.getCpuTempUnit(CpuCoolerActivity.this) == 1 ? (int) (AppUtils.toFahrenheit((float) TemperatureReader.cpuTemperature)) : TemperatureReader.cpuTemperature))+temperatureUnit);
        if (scanView != null && !scanView.showDots) {
            // Start the endless back-and-forth scan animation
            scanView.animator = new ValueAnimator();
            scanView.animator.setObjectValues(0, scanView.lineMoveDistance + 1);
            scanView.animator.setDuration(2000L);
            scanView.animator.setRepeatCount(ValueAnimator.INFINITE);
            scanView.animator.setRepeatMode(ValueAnimator.REVERSE);
            scanView.animator.addUpdateListener(new ScanDeviceUpdateListener(scanView));
            scanView.animator.start();
            scanView.showDots = true;
        }
        // A new Handler on the UI thread runs CpuCoolerTickRunnable three seconds after each call.
        new Handler().postDelayed(new CpuCoolerTickRunnable(this), 3000L);
    }

    /**
     * Animates the shown value from startValue to endValue; CpuTemperatureListener receives each
     * frame and CpuCoolerAnimListener gets the lifecycle events together with fromCache.
     */
    private void animateTemperature(int startValue, int endValue, long duration, boolean fromCache) {

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(startValue, endValue);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new CpuTemperatureListener(this));
        valueAnimator.addListener(new CpuCoolerAnimListener(this, fromCache));
        valueAnimator.start();
    }

    /**
     * Fixed one-second variant that always passes fromCache false.
     */
    void animateTemperatureStep(int startValue, int endValue) {
        animateTemperature(startValue, endValue, 1000L, false);
    }

    void fadeOutCoolerLayout() {
        com.raltaria.views.compose.AnimationBuilder composer = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.FadeOut);
        composer.duration = 500L;
        composer.addListener(new CpuCoolerAnimEndListener(this)).delayed().animate(coolerLayout);
    }

    void onCoolingDone() {
        finishCooling(false);
    }

    void startCoolDown() {
        // Hotter CPUs get a larger random temperature drop
        Random random = new Random();
        if (temperature > 55) {
            coolDownStep = random.nextInt(2) + 4;
        } else if (temperature > 50 && temperature <= 55) {
            coolDownStep = random.nextInt(2) + 3;
        } else if (temperature > 45 && temperature <= 50) {
            // nextInt(1) always returns 0, so this band always steps by exactly 2 and the last
            // band by exactly 1.
            coolDownStep = random.nextInt(1) + 2;
        } else {
            coolDownStep = random.nextInt(1) + 1;
        }
        // Steps above 3 come only from readings over 50 and are capped at a 3-degree, 3000 ms drop
        // with fromCache true. Smaller steps last one second per degree, so a step of 2 drops 2
        // degrees over 2000 ms.
        if (coolDownStep > 3) {
            animateTemperature(temperature, temperature - 3, 3000L, true);
        } else {
            animateTemperature(temperature, temperature - coolDownStep, coolDownStep * 1000, false);
        }
    }

    /**
     * Converts a Celsius value for display using the unit captured by showTemperature, truncating
     * any converted result.
     */
    int toDisplayTemperature(int value) {
        return unitType == 1 ? (int) AppUtils.toFahrenheit((float) value) : value;
    }

    /**
     * fromCache true means cooling was skipped inside the two-minute window, so the stored time is
     * left as it was. A fresh cooling writes the current time with a synchronous commit before the
     * finish page opens. finish() runs even when the screen is inactive.
     */
    final void finishCooling(boolean fromCache) {
        hasCooled = true;
        if (active) {
            cooledSuccessfully = true;
            UserBehaviorTracker.trackUserBehavior(CpuCoolerActivity.this, "cpucooler", "cooler_success");
            if (!fromCache) {
                long now = System.currentTimeMillis();
                SharedPreferences sp = getSharedPreferences(
                        "mysecurity", Context.MODE_PRIVATE);
                sp.edit().putLong("last_cpu_cooler_time", now).commit();
            }

            AppUtils.openBoostFinish(CpuCoolerActivity.this, 0, "PAGE_COOLER", fromCache);
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clean, menu);
        launchAdController.bindEggMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up clears active first, so a cooling callback that arrives later finishes without
        // recording success or opening the finish page.
        if (id == android.R.id.home) {
            active = false;
            if (hasCooled) {
                de.greenrobot.event.EventBus.getDefault().post(new CoolerExitEvent());
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If hideIfShown returns true, back only dismisses the ad and the activity stays open;
            // the key is consumed in both cases.
            if (!launchAdController.hideIfShown()) {
                active = false;
                if (hasCooled) {
                    de.greenrobot.event.EventBus.getDefault().post(new CoolerExitEvent());
                }
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        active = true;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing active here stops any later finishCooling call from opening the finish page.
        active = false;
        if (scanView != null && scanView.showDots) {
            // Stop the scan animation and reset its drawing state
            if (scanView.animator != null) {
                scanView.animator.cancel();
                scanView.animator.removeAllListeners();
                scanView.animator.removeAllUpdateListeners();
                scanView.showDots = false;
                scanView.progress = 0;
                scanView.arcStart = 0.0F;
                scanView.arcSweep = 0.0F;
                scanView.innerArcSweep = 0.0F;
                scanView.invalidate();
            }
        }
        if (!cooledSuccessfully) {
            UserBehaviorTracker.trackUserBehavior(CpuCoolerActivity.this, "cpucooler", "cooler_fail");
        }
        launchAdController.release();
    }



}
