/*
 * Builds and drives a pattern lock screen held in a window-manager overlay for the package in
 * pkgName, with a top ad slot (node 18) and a bottom ad slot (node 16). The constructor reads lock
 * settings, builds window parameters, and inflates and wires the view tree under a
 * KeyInterceptLayout in overlayLayout. Helper classes keep a back-reference and share its fields.
 * PatternListener and PatternCheckTask drive unlocking through patternView, failedAttempts and
 * handler. The ad listeners fill topAdEvent and bottomAdEvent and call showTopAd and showBottomAd.
 * Every exit path ends in hideOverlay, which detaches the window and drops the ad listeners.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.LockPatternActivity;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.facebook.ads.NativeAd;
import com.fw.basemodules.ad.loader.AdEvent;
import com.fw.basemodules.ad.loader.AdListener;
import com.fw.basemodules.ad.manager.AdManager;
import com.fw.basemodules.ad.loader.NativeAdEvent;
import com.fw.basemodules.ad.report.AdReporter;
import com.fw.basemodules.ad.view.AdListTopStyle;
import com.fw.basemodules.egg.EggListener;
import com.fw.basemodules.view.BalloonsView;
import com.fw.basemodules.view.CircleImageView;

import haibison.android.lockpattern.util.AlpSettings;
import haibison.android.lockpattern.util.IEncrypter;
import haibison.android.lockpattern.util.InvalidEncrypterException;
import haibison.android.lockpattern.util.LoadingView;
import haibison.android.lockpattern.widget.LockPatternView;

import java.util.List;

import com.squareup.picasso.Picasso;

public final class LockPatternOverlay {
    /**
     * Each extra key is LockPatternActivity's full class name plus a suffix such as
     * ".RETRY_COUNT"; PatternCheckTask writes extraRetryCount into intent after each miss.
     */
    private static final String lockActivityName = LockPatternActivity.class.getName();
    public static final String extraCreatePattern = lockActivityName + ".CREATE_PATTERN";
    public static final String extraComparePattern = lockActivityName + ".COMPARE_PATTERN";
    public static final String extraVerifyCaptcha = lockActivityName + ".VERIFY_CAPTCHA";
    public static final String extraRetryCount = lockActivityName + ".RETRY_COUNT";
    public static final String extraTheme = lockActivityName + ".THEME";
    public static final String extraPattern = lockActivityName + ".PATTERN";
    public static final String extraResultReceiver = lockActivityName + ".RESULT_RECEIVER";
    public static final String extraPendingIntentOk = lockActivityName + ".PENDING_INTENT_OK";
    public static final String extraPendingIntentCancelled = lockActivityName + ".PENDING_INTENT_CANCELLED";
    public static final String extraPendingIntentForgotPattern = lockActivityName + ".PENDING_INTENT_FORGOT_PATTERN";
    public static final String extraLockPkgName = lockActivityName + ".LOCK_PKG_NAME";

    public Context context;
    public WindowManager windowManager;
    /**
     * hideOverlay removes overlayLayout only while this is true and then clears it, so whatever
     * attaches the view must set it.
     */
    public boolean overlayShown;
    /**
     * Stored pattern characters; PatternCheckTask reloads them from settings before every
     * comparison, replacing the value given to the constructor.
     */
    char[] savedPattern;
    /**
     * Number of wrong patterns; PatternCheckTask increments it on each miss and compares it with
     * maxRetries.
     */
    int failedAttempts = 0;
    private int patternMinSize;
    /**
     * Limit from the lock settings; once failedAttempts reaches it, a miss no longer schedules the
     * wrong display or the automatic reset.
     */
    int maxRetries;
    private boolean autoSavePattern;
    private int captchaWiredDots;
    private boolean stealthMode;
    public AdManager adLoader;
    public AdEvent topAdEvent;
    public com.fw.basemodules.ad.manager.AdEvent topAd, bottomAd;
    public String topAdTag = "";//广告位topTag
    public AdEvent bottomAdEvent;
    public String bottomAdTag = "";//广告位bottomTag
    /**
     * Optional codec built from a configured class name; when it is null, stored characters are
     * compared directly with the drawn pattern's string form.
     */
    IEncrypter patternCodec;
    Intent intent;
    public RelativeLayout overlayLayout;
    public WindowManager.LayoutParams overlayParams;
    private LayoutInflater inflater;
    int displayFlag; // 0 lockscreen, 1 confirmApp, 2 createPattern
    /**
     * Set from outside. It receives message 2 with the package name on unlock, and messages 3 and
     * 4 after exits and ad clicks; only the back and Home paths check it for null.
     */
    public Handler handler = null;
    /**
     * Package being locked; the toolbar and info panel show its icon and name, and exit and unlock
     * paths save it or send it on.
     */
    public String pkgName;

    /**
     * Field initializers such as patternListener, resetPatternTask and the ad listeners run before
     * this body, so they are ready when the views are wired here.
     */
    public LockPatternOverlay(Context context, WindowManager windowManager, char[] savedPattern) {
        this.context = context;
        this.windowManager = windowManager;
        this.overlayShown = false;
        this.savedPattern = savedPattern;
        this.patternMinSize = AlpSettings.Display.getMinWiredDots(context);
        this.maxRetries = AlpSettings.Display.getMaxRetries(context);
        this.autoSavePattern = AlpSettings.Security.isAutoSavePattern(context);
        this.captchaWiredDots = AlpSettings.Display.getCaptchaWiredDots(context);
        this.stealthMode = AlpSettings.Display.isStealthMode(context);

        // A non-null class name must name an IEncrypter with an accessible no-argument
        // constructor; any failure to load, create or cast it becomes InvalidEncrypterException.
        char[] codecClass = AlpSettings.Security.getEncrypterClass(context);
        if (codecClass != null)
            try {
                this.patternCodec = (IEncrypter) Class.forName(new String(codecClass), false, context.getClassLoader())
                        .newInstance();
            } catch (Throwable t) {
                throw new InvalidEncrypterException();
            }

        intent = new Intent();
        overlayLayout = null;

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        overlayParams = new WindowManager.LayoutParams();
        // TYPE_TOAST is used from API 19 and TYPE_SYSTEM_ALERT below it; width and height keep the
        // default MATCH_PARENT of the no-argument LayoutParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            overlayParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            overlayParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        overlayParams.format = PixelFormat.RGBA_8888;
        // Assigning flags replaces any earlier value; without FLAG_NOT_FOCUSABLE the window can
        // take focus and so receive the keys KeyInterceptLayout handles.
        overlayParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        inflater = LayoutInflater.from(context);
        View overlayView = inflater.inflate(R.layout.activity_lock_pattern, null, false);
        // Back and Home are caught first by KeyInterceptLayout, so this listener only sees keys
        // that layout passes on.
        overlayView.setOnKeyListener(new LockKeyListener(this));

        CharSequence savedText = null;
        if (infoText != null) {
            savedText = infoText.getText();
        }
        LockPatternView.DisplayMode savedPatternDisplayMode = null;
        if (patternView != null) {
            savedPatternDisplayMode = patternView.getDisplayMode();
        }
        List lastPattern = null;
        if (patternView != null) {
            lastPattern = patternView.getPattern();
        }
        displayFlag = 0;

        infoText = (TextView) overlayView.findViewById(R.id.alp_42447968_textview_info);
        patternView = (LockPatternView) overlayView.findViewById(R.id.alp_42447968_view_lock_pattern);
        bottomBackLayout = (LinearLayout) overlayView.findViewById(R.id.bottom_back);
        patternLayout = (RelativeLayout) overlayView.findViewById(R.id.pattern_view_layout);
        errorText = (TextView) overlayView.findViewById(R.id.error_text);
        // Whether the drawn track stays hidden follows the app's own setting, separate from
        // stealth mode set below.
        patternView.hideTrack = AppUtils.isAppLockHideTrack(context);

        appLauncherLayout = (LinearLayout) overlayView.findViewById(R.id.pattern_app_launcher_layout);
        appInfoLayout = (LinearLayout) overlayView.findViewById(R.id.pattern_app_info_layout);
        appIcon = (ImageView) overlayView.findViewById(R.id.pattern_app_icon);
        appName = (TextView) overlayView.findViewById(R.id.pattern_app_name);

        topAdLayout = (AdListTopStyle) overlayView.findViewById(R.id.ad_layout);
        // The top ad view is restyled in code: full-width root with fixed height, padding and
        // background, white title, and a square icon.
        RelativeLayout adRoot = (RelativeLayout) topAdLayout.findViewById(R.id.root);
        ImageView adIcon = (ImageView) topAdLayout.findViewById(R.id.ad_icon);
        adFlag = (TextView) topAdLayout.findViewById(R.id.ad_flag);
        TextView title = (TextView) topAdLayout.findViewById(R.id.ad_title);
        TextView action = (TextView) topAdLayout.findViewById(R.id.ad_action);
        title.setTextColor(context.getResources().getColor(R.color.white));

        ViewGroup.LayoutParams layoutParams = adRoot.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.app_lock_ad_height);
        adRoot.setLayoutParams(layoutParams);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.margin_10);
        adRoot.setPadding(padding, padding, padding, padding);
        adRoot.setBackgroundColor(context.getResources().getColor(R.color.app_lock_ad_bg));

        // adFlag holds the ad label plus the social context from showTopAd, capped at two
        // left-aligned lines that end in an ellipsis.
        adFlag.setMaxLines(2);
        adFlag.setGravity(Gravity.LEFT);
        adFlag.setEllipsize(TextUtils.TruncateAt.END);
        // setBackground exists from API 16; older releases use setBackgroundDrawable with the same
        // drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            action.setBackground(context.getResources().getDrawable(R.drawable.guide_start_btn_bg));
        } else {
            action.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.guide_start_btn_bg));
        }

        layoutParams = adIcon.getLayoutParams();
        int iconDimension = context.getResources().getDimensionPixelSize(R.dimen.app_lock_ad_icon_width);
        layoutParams.width = iconDimension;
        layoutParams.height = iconDimension;
        adIcon.setLayoutParams(layoutParams);

        topAdContainer = (RelativeLayout) overlayView.findViewById(R.id.top_ad_layout);
        topAdImage = (CircleImageView) overlayView.findViewById(R.id.top_ad_img);

        toolbarLayout = (LinearLayout) overlayView.findViewById(R.id.toolbar_layout);
        toolbarAppIcon = (ImageView) overlayView.findViewById(R.id.toolbar_app_icon);
        toolbarAppName = (TextView) overlayView.findViewById(R.id.toolbar_app_name);

        eggContainer = (LinearLayout) overlayView.findViewById(R.id.egg_container);
        balloonView = (BalloonsView) overlayView.findViewById(R.id.balloon_view);

        this.progressBarGroup = overlayView.findViewById(R.id.alp_42447968_view_group_progress_bar);

        createStepLayout = (LinearLayout) overlayView.findViewById(R.id.create_step_layout);
        stepNumber = (ImageView) overlayView.findViewById(R.id.step_number);

        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        ViewGroup.LayoutParams params = patternView
                .getLayoutParams();
        // Square pattern view two thirds of the screen width, rounded down: 1080 px gives 720 x
        // 720, and 1000 px gives 666.
        params.width = (displayMetrics.widthPixels * 2 / 3);
        params.height = params.width;
        patternView.setLayoutParams(params);

        // Large and xlarge screens replace the two-thirds size
        // with a fixed dimension.
        switch (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                // Lock pattern's size for Android Large devices
                int patternViewSize = context.getResources()
                        .getDimensionPixelSize(R.dimen.alp_42447968_lockpatternview_size);
                params = patternView
                        .getLayoutParams();
                params.width = patternViewSize;
                params.height = patternViewSize;
                patternView.setLayoutParams(params);
                break;
        }

        // Haptic feedback follows the system setting, where 0 or a missing value means off; any
        // exception while reading it also leaves it off.
        boolean hapticFeedbackEnabled = false;
        try {
            hapticFeedbackEnabled = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) != 0;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        patternView.setTactileFeedbackEnabled(hapticFeedbackEnabled);
        patternView.setInStealthMode(this.stealthMode);
        // patternListener is already set here because field initializers run before the
        // constructor body.
        patternView.setOnPatternListener(patternListener);

        // The captured pattern is reapplied only when both the pattern and its display mode were
        // captured.
        if (lastPattern != null && savedPatternDisplayMode != null) {
            patternView.setPattern(savedPatternDisplayMode, lastPattern);
        }

        // A non-empty captured prompt wins; otherwise displayFlag 1 gets an empty prompt and any
        // other value gets the draw-to-unlock prompt.
        if (TextUtils.isEmpty(savedText)) {
            if (displayFlag == 1) {
                infoText.setText("");
            } else {
                infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
            }
        } else {
            infoText.setText(savedText);
        }

        // Wrapping the inflated view in KeyInterceptLayout makes its dispatchKeyEvent see Back and
        // Home before any child does.
        overlayLayout = new KeyInterceptLayout(this, context);
        // With overlayParams still at MATCH_PARENT, the inflated view fills the wrapper.
        overlayLayout.addView(overlayView, new RelativeLayout.LayoutParams(overlayParams.width, overlayParams.height));
        // 初始化UI
        createStepLayout.setVisibility(View.GONE);
        appLauncherLayout.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.VISIBLE);
        patternLayout.setBackgroundResource(R.color.theme_color_primary);

        Picasso.with(context).load("pkg://" + pkgName).into(toolbarAppIcon, null);
        toolbarAppName.setText(AppFileHelper.getAppName(context, pkgName));

        bottomBackLayout.setOnClickListener(new BackClickListener(this));

        // With a package name, the text prompt is hidden and the icon and name panel takes its
        // place; with null or empty, the prompt stays visible.
        if (pkgName != null && !TextUtils.isEmpty(pkgName)) {
            this.infoText.setVisibility(View.GONE);

            Picasso.with(context).load("pkg://" + pkgName).fit().into(appIcon, null);
            this.appName.setText(AppFileHelper.getAppName(context, pkgName));
        } else {
            this.infoText.setVisibility(View.VISIBLE);
        }
    }

    // 顶部广告位 节点18
    public AdListener topAdListener = new TopAdListener(this);

    // 广告位 节点16
    public AdListener bottomAdListener = new BottomAdListener(this);

    /**
     * Set by showBottomAd and passed by BottomAdTouchListener to the click report, so it refers to
     * the last bottom ad shown.
     */
    NativeAd bottomNativeAd;
    private LinearLayout bottomBackLayout;
    private RelativeLayout patternLayout;
    /**
     * Error line that PatternCheckTask fills and animates, and that ErrorAnimListener and
     * HideErrorTask show and hide.
     */
    TextView errorText;
    private LinearLayout appLauncherLayout;
    private LinearLayout appInfoLayout;
    public ImageView appIcon;
    public TextView appName;

    // 顶部广告位 FB
    NativeAd topNativeAd;
    public AdListTopStyle topAdLayout;
    TextView adFlag;

    public RelativeLayout topAdContainer;
    private CircleImageView topAdImage;

    // toolbar
    private LinearLayout toolbarLayout;
    public ImageView toolbarAppIcon;
    public TextView toolbarAppName;

    // egg
    private LinearLayout eggContainer;
    private BalloonsView balloonView;

    public TextView infoText;
    public LockPatternView patternView;
    View progressBarGroup;
    /**
     * Most recent check task; hideOverlay cancels it.
     */
    LoadingView patternCheckTask;
    private LinearLayout createStepLayout;
    private ImageView stepNumber;


    /**
     * Shared with ResetPatternTask, which calls onPatternCleared directly to restore the mode and
     * prompt after a reset.
     */
    final LockPatternView.OnPatternListener patternListener = new PatternListener(this);


    /**
     * A single shared instance, so removeCallbacks in PatternListener can cancel a reset posted by
     * PatternCheckTask.
     */
    final Runnable resetPatternTask = new ResetPatternTask(this);

    private EggListener eggListener = new EggEventListener(this);

    /**
     * Does nothing until a loader has delivered an ad. topAdEvent is cast to NativeAdEvent, so
     * any other AdEvent type throws. Node 18 must match the listener removal in hideOverlay and
     * the click report.
     */
    public final void showTopAd() {
        if (this.topAdEvent != null) {
            topNativeAd = ((NativeAdEvent) topAdEvent).getNativeAd();
            if (topNativeAd != null) {
                // topAdTag may still be empty here if no config has supplied a tag yet.
                this.topAdLayout.bindAd(topNativeAd, 18, topAdTag);

                // Ad label and the ad's social context joined with a middle dot, e.g.
                // "label·context".
                adFlag.setText(context.getString(R.string.ad_flag_txt) + "·" + topNativeAd.getAdSocialContext());
                this.topAdLayout.setVisibility(View.VISIBLE);
                // A new touch listener is set on each show, so refreshed ads also report their
                // clicks.
                topNativeAd.setOnTouchListener(new TopAdTouchListener(this));
            }
        }
    }


    /**
     * The bottom slot's ad (node 16) is shown in topAdContainer with its icon in topAdImage; the
     * cast means bottomAdEvent must be a NativeAdEvent.
     */
    public final void showBottomAd() {
        if (this.bottomAdEvent != null) {
            this.bottomNativeAd = ((NativeAdEvent) this.bottomAdEvent).getNativeAd();
            if (bottomNativeAd != null) {
                if (this.bottomNativeAd.getAdIcon() != null) {
                    Picasso.with(context).load(this.bottomNativeAd.getAdIcon().getUrl()).into(topAdImage, null);
                }
                this.topAdContainer.setVisibility(View.VISIBLE);
                // Clearing the earlier registration before registering again lets each refresh
                // bind the same container to the new ad.
                bottomNativeAd.unregisterView();
                bottomNativeAd.registerViewForInteraction(topAdContainer);
                // A show is reported on every load or refresh, not once per overlay display.
                AdReporter.reportShow(context, bottomNativeAd, bottomAdTag, 16, 1);
                bottomNativeAd.setOnTouchListener(new BottomAdTouchListener(this));
            }
        }
    }


    /**
     * Hide the overlay screen.
     */
    public final void hideOverlay() {
        // All steps sit in one try, and exceptions are printed rather than thrown. A repeated call
        // removes nothing, because overlayShown is already false.
        try {
            if (overlayShown) {
                windowManager.removeView(overlayLayout);
                overlayShown = false;
            }
            // PatternCheckTask also calls this method after a match, so its own task is cancelled
            // then too.
            if (this.patternCheckTask != null) {
                this.patternCheckTask.cancel();
            }
            // Listeners are removed under the same node numbers used for showing and reporting: 18
            // for the top slot and 16 for the bottom.
            if (this.adLoader != null) {
                this.adLoader.removeListener(18, topAdListener);
                this.adLoader.removeListener(16, bottomAdListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
