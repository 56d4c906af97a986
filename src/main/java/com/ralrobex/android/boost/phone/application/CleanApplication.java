/*
 * Application entry point that wires the app to the base module library, the ad network and its
 * own services when the process starts. onCreate starts crash reporting, keeps the application
 * context, and clears the showing flags for notices 119 and 120. It then builds a BaseConfig with
 * server paths and the four listener handlers, installs it in BaseModuleManager, and starts
 * tracking, syncing, push scheduling and the lock service. Lock-pattern preferences and a default
 * theme colour are set last. As AppBaseInfo, it supplies the auth token from TokenManager.
 */
package com.ralrobex.android.boost.phone.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.LockService;
import com.ralrobex.android.boost.phone.notification.BoostNotificationManager;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationCache;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.service.SyncService;
import com.ralrobex.android.boost.phone.theme.ThemeEditor;
import com.fw.basemodules.BaseConfig;
import com.fw.basemodules.BaseModuleManager;
import com.fw.basemodules.TrackCallback;
import com.fw.basemodules.ad.strategy.StrategyManager;
import com.fw.basemodules.auth.TokenManager;
import com.fw.basemodules.notice.strategy.StrategyFactory;
import com.fw.basemodules.push.PushAlarmReceiver;
import com.fw.basemodules.service.BaseSyncService;
import com.fw.basemodules.service.LsService;
import com.fw.basemodules.util.AppInfoUtils;
import com.fw.basemodules.util.LogUtils;
import com.fw.basemodules.util.PrefsHelper;
import com.fw.ls.timely.core.TimelyManager;
import com.onemobile.adnetwork.track.AdTracker;
import com.onemobile.adnetwork.track.util.TrackInfoStore;
import com.onemobile.adnetwork.utils.AppBaseInfo;
import com.onemobile.adnetwork.utils.OneMobileAdNetworkConfig;

import java.util.Locale;

import haibison.android.lockpattern.util.AlpSettings;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

public class CleanApplication extends Application implements AppBaseInfo {

    /**
     * Holds the application context, not an activity, so keeping it in a static field ties it only
     * to the process lifetime.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting is started first so that failures in the later setup steps are reported.
        Fabric.with(this, new Crashlytics());

        appContext = getApplicationContext();

        // Clearing these flags at startup stops a value left true by an earlier process from
        // suppressing notices, for example the isShowing(119) check in
        // NotificationStrategyHandler.
        BoostNotificationManager.setShowing(appContext, 120, false);

        BoostNotificationManager.setShowing(appContext, 119, false);

        BaseConfig config = new BaseConfig()
                .setHost("http://api.appserver.example")
                .setAppKey("YOUR_APP_KEY");

        OneMobileAdNetworkConfig.setupUrl("https://ads.adnetwork.example", "https://ads.adnetwork.example/stat/adrequest");

        BaseConfig baseConfig = config.setInitPath("config/init")
                .setStrategyPath("config/tssca")
                .setPushPath("push/message")
                .setExtraConfigPath("config/dcsggpz")
                .setStatServer("https://sa.statsserver.example", "123")
                .build();
        // Each handler receives this Application as its context, so they hold an
        // application-scoped context rather than a short-lived one.
        baseConfig.setServerMessageListener(new ServerMessageHandler(this));
        baseConfig.setStrategyNotificationListener(new NotificationStrategyHandler(this));
        baseConfig.setAppsLockerListener(new AppsLockerNoticeHandler(this));
        baseConfig.setSmartLockListener(new SmartLockNoticeHandler(this));

        StrategyManager.getInstance().factory = new StrategyFactory(this);

        BaseModuleManager moduleManager = BaseModuleManager.getInstance(this);
        moduleManager.config = baseConfig;
        PrefsHelper prefsHelper = PrefsHelper.getInstance(moduleManager.context);
        // The version code is written only when the key is absent, so it keeps the first-run
        // version: first launch on 10 stores 10, and a later launch on 12 leaves 10.
        if (!prefsHelper.prefs.contains("INSTALL_VERSION_CODE")) {
            int versionCode = AppInfoUtils.getVersionCode(moduleManager.context);
            prefsHelper.prefs.edit().putInt("INSTALL_VERSION_CODE", versionCode).apply();
        }
        // The tracker is initialised before TrackInfoStore receives the base info from the module
        // manager.
        AdTracker.init(moduleManager.context, new TrackCallback(moduleManager));
        TrackInfoStore.getInstance(moduleManager.context).setAppBaseInfo(moduleManager.getAppBaseInfo());
        Intent intent = new Intent(moduleManager.context, BaseSyncService.class);
        moduleManager.context.startService(intent);
        new PushAlarmReceiver();
        PushAlarmReceiver.schedule(moduleManager.context);
        // A failure in HttpCall setup is printed and swallowed, so module initialisation and the
        // later services still start.
        try {
            int versionCode = AppInfoUtils.getVersionCode(moduleManager.context);
            ext.net.http.call.HttpCall.init(moduleManager.context, String.valueOf(versionCode), Locale.getDefault().toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Modules are initialised only after the config, strategy factory, tracker and push
        // schedule are in place.
        moduleManager.initModules();
        moduleManager.context.startService(new Intent(moduleManager.context, LsService.class));

        TimelyManager.init(this);
        LogUtils.setDebug(false);
        startService(new Intent(this, SyncService.class));
        // The aggregation cache is set up only when aggregation is enabled in settings.
        if (AggregationSettings.isEnabled(this)) {
            AggregationCache.init(this);
        }
        LockService.startLockService(this);

        // Lock pattern preferences: auto-save the pattern and allow unlimited retries.
        if (this != null) {
            if (this != null) {
                try {
                    // If writing the auto-save flag throws, the exception is ignored and onCreate
                    // goes on to the retry limit and theme steps.
                    AlpSettings.p(this).edit()
                            .putBoolean(getString(haibison.android.lockpattern.R.string.alp_42447968_pkey_sys_auto_save_pattern),
                                    true).commit();
                } catch (Exception e1) {
                }
            }
            if (this != null) {
                // What gets stored is the result of passing Integer.MAX_VALUE through
                // validateMaxRetries, not MAX_VALUE itself.
                int maxRetries = AlpSettings.Display.validateMaxRetries(this, Integer.MAX_VALUE);
                AlpSettings.p(this).edit()
                        .putInt(getString(haibison.android.lockpattern.R.string.alp_42447968_pkey_display_max_retries), maxRetries)
                        .commit();
            }
        }

        // The default space-gray colour is saved only when no colour has been set, so a colour the
        // user chose is kept.
        if (!ThemeEditor.getInstance(this).isColorSet()) {
            ThemeEditor.getInstance(this).setColor(getResources().getColor(R.color.space_gray)).save();
        }
    }

    /**
     * Supplies the auth token to the ad network through the AppBaseInfo interface.
     */
    @Override
    public String getTokenStr() {
        return TokenManager.getToken(this);
    }
}
