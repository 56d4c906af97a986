/*
 * Shows the result screen after a phone boost, junk clean, CPU cooling or notification clean, and
 * then replaces the check-mark animation with a native ad, a smart-lock promo or a list of
 * shortcuts to other tools. onCreate reads the source page and the freed amount from the intent,
 * maps the source to an ad position, and uses the ad configuration for that position to pick one
 * of seven layouts. That choice fixes which single ad view field is bound. The animation steps are
 * chained through listener and runnable objects built with the activity, which reach the static
 * helpers here, and the property animators are kept in fields so onDestroy can cancel them.
 * showFinishAd is the one branch point for what replaces the check mark.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.holder.BoostFinishEvent;
import com.ralrobex.android.boost.phone.holder.CoolerFinishEvent;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.StatsTracker;
import com.ralrobex.android.boost.phone.util.UpdateRatingHelper;
import com.ralrobex.android.boost.phone.util.UsageAccessHelper;
import com.ralrobex.android.boost.phone.view.AdCoverRunnable;
import com.ralrobex.android.boost.phone.view.DrawHookView;
import com.ralrobex.android.boost.phone.view.FinishAdListener;
import com.ralrobex.android.boost.phone.view.FinishFullScreenAd;
import com.facebook.ads.NativeAd;
import com.fw.basemodules.Colors;
import com.fw.basemodules.Dimens;
import com.fw.basemodules.ViewIds;
import com.fw.basemodules.ad.config.AdConfigLoader;
import com.fw.basemodules.ad.config.AdConfig;
import com.fw.basemodules.ad.config.AdPlacement;
import com.fw.basemodules.ad.config.AdPositionConfig;
import com.fw.basemodules.ad.config.NativeAdHelper;
import com.fw.basemodules.ad.loader.AdEvent;
import com.fw.basemodules.ad.loader.AdManager;
import com.fw.basemodules.ad.loader.NativeAdEvent;
import com.fw.basemodules.ad.report.AdReporter;
import com.fw.basemodules.ad.strategy.AdStrategyManager;
import com.fw.basemodules.ad.view.AdFullScreenStyle2;
import com.fw.basemodules.ad.view.AdFullScreenStyle3;
import com.fw.basemodules.ad.view.AdFullScreenStyle4;
import com.fw.basemodules.ad.view.AdFullScreenStyle5;
import com.fw.basemodules.ad.view.AdFullScreenStyle6;
import com.fw.basemodules.ad.view.AdFullScreenStyle7;
import com.fw.basemodules.ad.view.Style2AdListener;
import com.fw.basemodules.ad.view.Style2CoverCallback;
import com.fw.basemodules.ad.view.Style2DelayedRunnable;
import com.fw.basemodules.ad.view.Style3AdListener;
import com.fw.basemodules.ad.view.Style3CoverCallback;
import com.fw.basemodules.ad.view.Style3DelayedRunnable;
import com.fw.basemodules.ad.view.Style4AdListener;
import com.fw.basemodules.ad.view.Style4CoverCallback;
import com.fw.basemodules.ad.view.Style4DelayedRunnable;
import com.fw.basemodules.ad.view.Style5AdListener;
import com.fw.basemodules.ad.view.Style5CoverCallback;
import com.fw.basemodules.ad.view.Style5DelayedRunnable;
import com.fw.basemodules.ad.view.Style6AdListener;
import com.fw.basemodules.ad.view.Style6CoverCallback;
import com.fw.basemodules.ad.view.Style6DelayedRunnable;
import com.fw.basemodules.ad.view.Style7AdListener;
import com.fw.basemodules.ad.view.Style7CoverCallback;
import com.fw.basemodules.ad.view.Style7DelayedRunnable;
import com.fw.basemodules.data.model.config.StrategyConfig;
import com.fw.basemodules.util.AdStateChecker;
import com.fw.basemodules.view.RobotoTextView;
import com.fw.basemodules.view.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

/**
 * View and animator fields without private are read and written by the static helpers below, which
 * take the activity as a parameter. Every view field is bound in onCreate after setContentView, so
 * none of them is usable before that.
 */
public class BoostFinishActivity extends BaseActivity {
    private Toolbar toolbar;
    TextView cleanedInfoSummary;
    ListView cleanCompleteList;
    private TextView cleanFilesSizeText;
    private TextView cleanCompleteTip;
    private LinearLayout headerContainer;
    /**
     * Only one of the seven ad view fields from here to styleSevenAdView is assigned: the one
     * whose layout onCreate chose. The rest stay null, and showFinishAd and loadAd test them in
     * the same fixed order to find the live one.
     */
    private FinishFullScreenAd finishAdView;
    private AdFullScreenStyle2 styleTwoAdView;
    private AdFullScreenStyle3 styleThreeAdView;
    private AdFullScreenStyle4 styleFourAdView;
    private AdFullScreenStyle5 styleFiveAdView;
    private AdFullScreenStyle6 styleSixAdView;
    private AdFullScreenStyle7 styleSevenAdView;
    /**
     * Small marker image next to the ad. loadAd shows it only for the default, style 4 and style 6
     * layouts, and the promo in mode 2 hides it.
     */
    private ImageView adFlagImage;
    DrawHookView hookView;
    View cleanedSizeInfo;
    TextView cleanedSizeText;
    ObjectAnimator pendingAnimator;
    /**
     * These animators are kept in fields so onDestroy can cancel them if the activity is torn down
     * mid-animation. Each helper creates a new animator every time it runs instead of reusing the
     * old one.
     */
    ObjectAnimator alphaAnimator;
    ObjectAnimator layoutAlphaAnimator;
    AnimatorSet scaleAnimatorSet;
    View boostCompleteAnimLayout;
    LinearLayout cleanCompleteLayout;
    BoostFinishEntryAdapter entryAdapter;
    /**
     * Guide entries built by buildGuideEntries in mode 0. Their count sets how much height is left
     * for the summary block.
     */
    List entryList;
    NativeAd nativeAd;
    /**
     * Freed amount from the TOTAL_BOOSTED_MEMORY extra, 0 when the extra is absent. For
     * notification clean it is shown as a count of cleared items, not a size. Any value of 0 or
     * below selects the "nothing freed" texts.
     */
    long totalBoosted;
    /**
     * Source page tag from the PAGE_FROM extra. It becomes an empty string when the extra is
     * missing, and an unknown or empty tag falls through to the default title and texts.
     */
    String pageFrom;
    private AdManager adManager;
    private AdEvent adEntry;
    /**
     * Name of the first placement in the position config, filled by loadAd. It stays empty when
     * the config has no placements, and it is passed as is to AdReporter.
     */
    private String adPlacementName = "";
    /**
     * Ad position derived from pageFrom in onCreate: HOME gives 1, COOLER 5, CLEAN 9, BOOST 10 and
     * NOTIFICATION_CLEAN 17. Any other tag leaves the int default of 0.
     */
    private int adPosition;
    LayoutInflater inflater;
    /**
     * Layout chosen in onCreate. It is compared against each layout id to decide which ad view
     * field gets bound.
     */
    private int layoutResId;
    /**
     * True when the caller asked to skip the waiting step. It is read from IS_DIRECT_FINISH only
     * when PAGE_FROM is present, and updateCleanedSizeInfo forces it to true for notification
     * clean.
     */
    boolean directFinish = false;
    /**
     * Set by showFinishAd in every mode, marking that the check-mark layout has been replaced.
     */
    boolean adShown = false;

    /**
     * new Handler() binds to the looper of the calling thread, so this must run on a looper thread
     * such as the main thread. The 0 ms delay still defers BoostFinishDelayedRunnable until the
     * current message, for example an animation callback, has returned.
     */
    static void postDelayedRunnable(BoostFinishActivity activity) {
        new Handler().postDelayed(new BoostFinishDelayedRunnable(activity), 0L);
    }

    /**
     * Fades cleanedSizeInfo in over 600 ms. The duration and the BoostFinishAnimListener, which
     * holds the activity, are set on the builder before animate() is given the target view.
     */
    static void fadeInCleanedSizeInfo(BoostFinishActivity activity) {
        com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.FadeIn);
        builder.duration = 600L;
        builder.addListener(new BoostFinishAnimListener(activity)).animate(activity.cleanedSizeInfo);
    }

    /**
     * Fills the summary line and the size text under the check mark from totalBoosted and
     * pageFrom. With a positive amount, the summary text is picked by source and the formatted
     * size is shown. With zero or less, the switch below picks a completion text and usually hides
     * the size.
     */
    static void updateCleanedSizeInfo(BoostFinishActivity activity) {
        int summaryResId = R.string.cpu_cooler_waiting_tips;
        // The container is shown before any text is set. Both branches below change only its child
        // views.
        activity.cleanedSizeInfo.setVisibility(View.VISIBLE);
        if (activity.totalBoosted > 0) {
            // These checks ignore case, but the switch in the else branch matches exact case. A
            // tag such as page_clean is handled here but falls to default there. Example with a
            // positive amount: PAGE_HOME gives released, PAGE_CLEAN gives cleaned, PAGE_COOLER
            // keeps cpu_cooler_waiting_tips, and any other tag gives 0.
            if (!activity.pageFrom.equalsIgnoreCase("PAGE_BOOST") && !activity.pageFrom.equalsIgnoreCase("PAGE_HOME")) {
                if (activity.pageFrom.equalsIgnoreCase("PAGE_CLEAN")) {
                    summaryResId = R.string.cleaned;
                } else if (!activity.pageFrom.equalsIgnoreCase("PAGE_COOLER")) {
                    summaryResId = 0;
                }
            } else {
                summaryResId = R.string.released;
            }
            activity.cleanedInfoSummary.setText(summaryResId);
            if (activity.cleanedSizeText.getVisibility() != View.VISIBLE) {
                activity.cleanedSizeText.setVisibility(View.VISIBLE);
            }
            // The first part is passed as the highlighted text and the two parts joined with no
            // space as the full text. For example, parts 120 and MB show 120MB with 120 in white.
            // Mode 0 of showFinishAd puts a space between the parts instead.
            String[] sizes = AppUtils.formatSizeParts(activity.totalBoosted);
            AppUtils.highlightText(activity, activity.cleanedSizeText, 1.0f, sizes[0], sizes[0] + sizes[1],
                    R.color.white);
        } else {
            // A String switch compares with equals, so case must match exactly. An unknown or
            // empty tag leaves both views as they were.
            switch (activity.pageFrom) {
                case "PAGE_CLEAN":
                    activity.cleanedSizeText.setVisibility(View.INVISIBLE);
                    activity.cleanedInfoSummary.setText(R.string.junk_files_cleaned);
                    break;
                case "PAGE_BOOST":
                case "PAGE_HOME":
                    activity.cleanedSizeText.setVisibility(View.INVISIBLE);
                    activity.cleanedInfoSummary.setText(R.string.process_clean_done_title2);
                    break;
                // A direct cooler finish shows the completion text with the size hidden. Otherwise
                // the waiting tip is shown with the size text reading 60s and its 60 highlighted.
                case "PAGE_COOLER":
                    if (activity.directFinish) {
                        activity.cleanedSizeText.setVisibility(View.INVISIBLE);
                        activity.cleanedInfoSummary.setText(R.string.cooling_completed);
                        break;
                    }
                    activity.cleanedSizeText.setVisibility(View.VISIBLE);
                    activity.cleanedInfoSummary.setText(R.string.cpu_cooler_waiting_tips);
                    AppUtils.highlightText(activity, activity.cleanedSizeText, 1.0f, "60", "60s", R.color.white);
                    break;
                // Notification clean always takes the direct path: the flag becomes true, the size
                // is hidden and the summary reads all_cleaned.
                case "PAGE_NOTIFICATION_CLEAN":
                    activity.directFinish = true;
                    if (activity.directFinish) {
                        activity.cleanedSizeText.setVisibility(View.INVISIBLE);
                        activity.cleanedInfoSummary.setText(R.string.all_cleaned);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pulses the hook view. Both axes scale from 1.0 to 1.2 and back to 1.0 together over 1000 ms
     * at constant speed, so the largest size comes at 500 ms. The set gets a
     * BoostFinishScaleListener holding the activity and is stored so onDestroy can cancel it.
     */
    static void startHookScaleAnimation(BoostFinishActivity activity) {
        activity.scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.hookView, "scaleX", new float[]{1.0f, 1.2f, 1.0f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.hookView, "scaleY", new float[]{1.0f, 1.2f, 1.0f});
        activity.scaleAnimatorSet.playTogether(scaleX, scaleY);
        activity.scaleAnimatorSet.setDuration(1000);
        activity.scaleAnimatorSet.setInterpolator(new LinearInterpolator());
        activity.scaleAnimatorSet.addListener(new BoostFinishScaleListener(activity));
        activity.scaleAnimatorSet.start();
    }

    /**
     * Fades the check-mark layout from opaque to transparent over 500 ms, with a
     * FinishPageAnimListener holding the activity. Alpha only changes drawing, so the layout still
     * takes up space until showFinishAd sets it to GONE.
     */
    static void fadeOutCompleteAnimLayout(BoostFinishActivity activity) {
        activity.alphaAnimator = ObjectAnimator.ofFloat(activity.boostCompleteAnimLayout, "alpha", new float[]{1.0f, 0f});
        activity.alphaAnimator.setDuration(500);
        activity.alphaAnimator.addListener(new FinishPageAnimListener(activity));
        activity.alphaAnimator.start();
    }

    /**
     * Shows the smart-lock promo through mode 2. Without the default ad view, that mode only hides
     * the check-mark layout and sets adShown.
     */
    static void showLockscreenGuide(BoostFinishActivity activity) {
        activity.showFinishAd(2);
    }

    /**
     * The hook view calls back on every draw once the check mark is complete, so the listener is
     * dropped after the first call.
     */
    static void onHookDrawn(BoostFinishActivity activity) {
        activity.hookView.setDrawHookListener(null);
        startHookScaleAnimation(activity);
    }

    /**
     * Instance entry point that refreshes the summary texts of this activity.
     */
    final void onAnimStarted() {
        updateCleanedSizeInfo(this);
    }

    /**
     * Instance entry point that defers the next step through postDelayedRunnable instead of
     * running it inside the current callback.
     */
    final void onAnimEnded() {
        postDelayedRunnable(this);
    }

    /**
     * View.post queues BoostFinishSlideInRunnable on the list's UI thread, so it runs after the
     * current callback returns.
     */
    static void onFinishPageAnimEnded(BoostFinishActivity activity) {
        activity.cleanCompleteList.post(new BoostFinishSlideInRunnable(activity));
    }

    /**
     * Same effect as showLockscreenGuide: both end in showFinishAd(2).
     */
    static void showFinishAdPage(BoostFinishActivity activity) {
        showLockscreenGuide(activity);
    }

    /**
     * Reads the intent, picks the layout, binds the views and sets the title, then starts either
     * the ad load (notification clean) or the hook drawing (every other source). The order
     * matters: layoutResId must be settled before setContentView, and the ad view fields must be
     * bound before loadAd reads them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing 0 for both resource ids shows this screen with no transition animation.
        overridePendingTransition(0, 0);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent, which leads to the "nothing freed" texts.
            totalBoosted = intent.getLongExtra("TOTAL_BOOSTED_MEMORY", 0);
            pageFrom = intent.getStringExtra("PAGE_FROM");
            if (pageFrom != null) {
                // Example: PAGE_CLEAN sets adPosition to 9. That value is used both for the layout
                // config below and by loadAd.
                switch (pageFrom) {
                    case "PAGE_HOME":
                        adPosition = 1;
                        break;
                    case "PAGE_COOLER":
                        adPosition = 5;
                        break;
                    case "PAGE_CLEAN":
                        adPosition = 9;
                        break;
                    case "PAGE_BOOST":
                        adPosition = 10;
                        break;
                    case "PAGE_NOTIFICATION_CLEAN":
                        adPosition = 17;
                        break;
                }
                // Read only when PAGE_FROM is present. Otherwise the flag keeps its false initial
                // value.
                directFinish = intent.getBooleanExtra("IS_DIRECT_FINISH", false);
            } else {
                // no source: an unknown one
                pageFrom = "";
            }
        }

        // Default layout. It is kept when the ad strategy matches or when no usable position
        // config exists.
        layoutResId = R.layout.activity_boost_finish_new;
        boolean isRequested = false;
        // When ads are not restricted and the strategy config matches, isRequested becomes true.
        // The position config below is then never consulted, and the default layout stays.
        if (!AdStateChecker.isRestricted(this)) {
            AdStrategyManager adStrategy = AdStrategyManager.getInstance(this);
            StrategyConfig strategyConfig = (StrategyConfig) adStrategy.getConfig(StrategyConfig.class);
            if (strategyConfig != null) {
                isRequested = adStrategy.isMatched(strategyConfig, null);
            }
        }
        if (!isRequested) {
            // Example: with no strategy match and a first position config whose layoutStyle is 4,
            // the new4 layout is used and styleFourAdView is bound later. A layoutStyle outside 1
            // to 7 keeps the default layout.
            AdConfig adConfig = AdConfigLoader.load(this, adPosition, null);
            if (adConfig != null) {
                if (adConfig.positionConfigs != null && adConfig.positionConfigs.size() > 0) {
                    // Only the first position config is read; any further entries are ignored.
                    AdPositionConfig positionConfig = (AdPositionConfig) adConfig.positionConfigs.get(0);
                    if (positionConfig != null) {
                        switch (positionConfig.layoutStyle) {
                            case 1:
                                layoutResId = R.layout.activity_boost_finish_new;
                                break;
                            case 2:
                                layoutResId = R.layout.activity_boost_finish_new2;
                                break;
                            case 3:
                                layoutResId = R.layout.activity_boost_finish_new3;
                                break;
                            case 4:
                                layoutResId = R.layout.activity_boost_finish_new4;
                                break;
                            case 5:
                                layoutResId = R.layout.activity_boost_finish_new5;
                                break;
                            case 6:
                                layoutResId = R.layout.activity_boost_finish_new6;
                                break;
                            case 7:
                                layoutResId = R.layout.activity_boost_finish_new7;
                                break;
                        }
                    }
                }
            }
        }

        // setNavigationIcon is called on the found toolbar without a null check, so each of the
        // seven layouts must contain R.id.toolbar.
        setContentView(layoutResId);
        inflater = LayoutInflater.from(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);

        // PAGE_HOME and any unmatched tag, including the empty one, share the phone_boost title.
        switch (pageFrom) {
            case "PAGE_COOLER":
                setTitle(getString(R.string.cpu_cooler));
                break;
            case "PAGE_CLEAN":
                setTitle(getString(R.string.junk_clean));
                break;
            case "PAGE_BOOST":
                setTitle(getString(R.string.phone_boost));
                break;
            case "PAGE_NOTIFICATION_CLEAN":
                setTitle(R.string.notification_cleaner);
                break;
            case "PAGE_HOME":
                setTitle(getString(R.string.phone_boost));
                break;
            default:
                setTitle(getString(R.string.phone_boost));
                break;
        }
        hookView = (DrawHookView) findViewById(R.id.hook_view);
        cleanCompleteList = (ListView) findViewById(R.id.clean_complete_lv);
        headerContainer = (LinearLayout) findViewById(R.id.header_container);
        cleanCompleteLayout = (LinearLayout) findViewById(R.id.id_clean_complete_layout);
        cleanFilesSizeText = (TextView) findViewById(R.id.clean_files_size);
        cleanCompleteTip = (TextView) findViewById(R.id.clean_complete_tip);
        g.a.i.a(cleanCompleteList).a(headerContainer).b()
                .a();

        adFlagImage = (ImageView) findViewById(R.id.ad_flag_img);
        // The same R.id.ad_layout id is cast to a different class for each layout. Each layout
        // must therefore stay paired with its style class, or this cast fails.
        if (layoutResId == R.layout.activity_boost_finish_new) {
            finishAdView = (FinishFullScreenAd) findViewById(R.id.ad_layout);
        } else if (layoutResId == R.layout.activity_boost_finish_new2) {
            styleTwoAdView = (AdFullScreenStyle2) findViewById(R.id.ad_layout);
        } else if (layoutResId == R.layout.activity_boost_finish_new3) {
            styleThreeAdView = (AdFullScreenStyle3) findViewById(R.id.ad_layout);
        } else if (layoutResId == R.layout.activity_boost_finish_new4) {
            styleFourAdView = (AdFullScreenStyle4) findViewById(R.id.ad_layout);
        } else if (layoutResId == R.layout.activity_boost_finish_new5) {
            styleFiveAdView = (AdFullScreenStyle5) findViewById(R.id.ad_layout);
        } else if (layoutResId == R.layout.activity_boost_finish_new6) {
            styleSixAdView = (AdFullScreenStyle6) findViewById(R.id.ad_layout);
        } else if (layoutResId == R.layout.activity_boost_finish_new7) {
            styleSevenAdView = (AdFullScreenStyle7) findViewById(R.id.ad_layout);
        }

        boostCompleteAnimLayout = findViewById(R.id.boost_complete_anim_layout);
        cleanedSizeInfo = findViewById(R.id.cleaned_size_info);
        cleanedSizeText = (TextView) findViewById(R.id.cleaned_size);
        cleanedInfoSummary = (TextView) findViewById(R.id.cleaned_info_summary);
        // The check-mark layout starts visible on every path. showFinishAd hides it when a panel
        // replaces it.
        boostCompleteAnimLayout.setVisibility(View.VISIBLE);
        // Notification clean skips the hook animation and goes straight to the ad or the guide
        // list.
        if (pageFrom.equalsIgnoreCase("PAGE_NOTIFICATION_CLEAN")) {
            loadAd();
        } else {
            hookView.setVisibility(View.VISIBLE);
            // onHookDrawn clears the listener installed here after its first call.
            BoostFinishCallback hookListener = new BoostFinishCallback(this);
            hookView.setDrawHookListener(hookListener);
            // Progress and all four offsets are reset to zero before invalidate, so the next draw
            // starts the hook from its initial state.
            hookView.arcProgress = 0;
            hookView.hookDx = 0f;
            hookView.hookDy = 0f;
            hookView.tailDx = 0f;
            hookView.tailDy = 0f;
            hookView.invalidate();
        }
        // Rating data is recorded only for clean and boost with a positive amount. Home, cooler,
        // notification clean and zero amounts are never counted.
        if (totalBoosted > 0 && (pageFrom.equalsIgnoreCase("PAGE_CLEAN")
                || pageFrom.equalsIgnoreCase("PAGE_BOOST"))) {
            UpdateRatingHelper.create(this);
            UpdateRatingHelper.recordCleanTimes(this, totalBoosted);
        }
    }

    /**
     * Builds the shortcut entries in display order. Example: for PAGE_COOLER with ads unrestricted
     * and the locker set up with usage access granted, the list is charge, junk clean and booster,
     * three entries. PAGE_CLEAN never gets junk clean or ignore list, and PAGE_BOOST and PAGE_HOME
     * never get booster.
     */
    final List buildGuideEntries() {
        List list = new ArrayList();

        // The charge entry comes first and only when ads are not restricted. It is the only entry
        // whose enabled flag is set.
        if (!AdStateChecker.isRestricted(this)) {
            BoostFinishEntry entry = new BoostFinishEntry(this);
            entry.type = 0;
            entry.iconResId = R.drawable.ic_guide_charge;
            entry.title = getResources().getString(R.string.charge_function_entry_title);
            entry.summary = getResources().getString(R.string.charge_function_entry_summary);
            entry.buttonText = getResources().getString(R.string.enable);
            entry.enabled = true;
            entry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_battery_image_bg);
            entry.clickListener = new BoostFinishSettingsClickListener(this);
            list.add(entry);
        }

        // The notification-cleaner entry needs API 18 or higher, where notification listener
        // access exists. It appears only while that access is missing or the feature is switched
        // off.
        if (pageFrom.equals("PAGE_CLEAN")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (!AggregationSettings.hasNotificationAccess(this) || !AggregationSettings.isEnabled(this)) {
                    BoostFinishEntry notificationEntry = new BoostFinishEntry(this);
                    notificationEntry.type = 8;
                    notificationEntry.iconResId = R.drawable.ic_guide_notification_cleaner;
                    notificationEntry.title = getResources().getString(R.string.notification_cleaner);
                    notificationEntry.summary = getResources().getString(R.string.junk_notifications_lagging_device);
                    notificationEntry.buttonText = getResources().getString(R.string.clean_now_count_time);
                    notificationEntry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);
                    notificationEntry.clickListener = new BoostFinishNotificationClickListener(this);
                    list.add(notificationEntry);
                }
            }
        }

        // Only PAGE_CLEAN gets the large-files entry.
        if (pageFrom.equals("PAGE_CLEAN")) {
            BoostFinishEntry entry = new BoostFinishEntry(this);
            entry.type = 4;
            entry.iconResId = R.drawable.ic_guide_large_file;
            entry.title = getResources().getString(R.string.large_files);
            entry.summary = getResources().getString(R.string.large_file_function_entry_summary);
            entry.buttonText = getResources().getString(R.string.clean);
            entry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);
            entry.clickListener = new BoostFinishLargeFilesClickListener(this);
            list.add(entry);
        }

        // Boost and home get the ignore-list entry.
        if (pageFrom.equals("PAGE_BOOST") || pageFrom.equals("PAGE_HOME")) {
            BoostFinishEntry entry = new BoostFinishEntry(this);
            entry.type = 2;
            entry.iconResId = R.drawable.ic_guide_ignore_list;
            entry.title = getResources().getString(R.string.ignore_list_function_entry_title);
            entry.summary = getResources().getString(R.string.ignore_list_function_entry_summary);
            entry.buttonText = getResources().getString(R.string.add);
            entry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);
            entry.clickListener = new BoostFinishAppsStatusClickListener(this);
            list.add(entry);
        }

        // Every source except PAGE_CLEAN gets the junk-clean entry, including empty and unknown
        // tags.
        if (!pageFrom.equals("PAGE_CLEAN")) {
            BoostFinishEntry entry = new BoostFinishEntry(this);
            entry.type = 0;
            entry.iconResId = R.drawable.ic_guide_junk_clean;
            entry.title = getResources().getString(R.string.clean_function_entry_title);
            entry.summary = getResources().getString(R.string.clean_function_entry_summary);
            entry.buttonText = getResources().getString(R.string.clean);
            entry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_clean_image_bg);
            entry.clickListener = new BoostFinishCleanClickListener(this);
            list.add(entry);
        }

        // Every source except boost and home gets the booster entry, including empty and unknown
        // tags.
        if (!pageFrom.equals("PAGE_BOOST") && !pageFrom.equals("PAGE_HOME")) {
            BoostFinishEntry entry = new BoostFinishEntry(this);
            entry.type = 3;
            entry.iconResId = R.drawable.ic_guide_booster;
            entry.title = getResources().getString(R.string.boost_function_entry_title);
            entry.summary = getResources().getString(R.string.boost_function_entry_summary);
            entry.buttonText = getResources().getString(R.string.boost);
            entry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_clean_image_bg);
            entry.clickListener = new BoostFinishBoostClickListener(this);
            list.add(entry);
        }

        // The lock entry appears until the locker is initialized and usage access is granted.
        // Either one missing is enough to show it.
        SharedPreferences sharedPreferences = this.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
        boolean lockerInitialized = sharedPreferences.getBoolean("apps_locker_initialized", false);
        if (!lockerInitialized || !UsageAccessHelper.isUsageAccessGranted(this)) {
            BoostFinishEntry entry = new BoostFinishEntry(this);
            entry.type = 6;
            entry.iconResId = R.drawable.ic_guide_apps_locker;
            entry.title = getResources().getString(R.string.apps_locker_function_entry_title);
            entry.summary = getResources().getString(R.string.apps_locker_function_entry_summary);
            entry.buttonText = getResources().getString(R.string.lock);
            entry.backgroundColor = getResources().getColor(R.color.boost_finish_entry_ignore_list_image_bg);

            // Recommended apps are attached to this entry only.
            entry.appPackages = AppFileHelper.getRecommendedLockApps(this);

            entry.clickListener = new BoostFinishAppsStatusPageTwoClickListener(this);
            list.add(entry);
        }

        return list;
    }

    /**
     * Replaces the check-mark layout with one of three panels. Mode 1 binds nativeAd into
     * whichever style view is not null, mode 0 shows the freed-amount summary with guide entries,
     * and mode 2 shows the smart-lock promo in the default ad view. Mode 1 uses nativeAd without a
     * null check, so it must follow a successful lookup in loadAd.
     */
    private void showFinishAd(int mode) {
        boostCompleteAnimLayout.setVisibility(View.GONE);
        // clearAnimation stops any view animation still attached to the size text.
        cleanedSizeText.clearAnimation();
        adShown = true;
        if (mode == 1) {
            if (finishAdView != null) {
                // Both the whole ad view and the flag image are made clickable for the ad.
                List clickableViews = new ArrayList();
                clickableViews.add(finishAdView);
                clickableViews.add(adFlagImage);
                FinishFullScreenAd adView = finishAdView;
                NativeAd ad = nativeAd;
                int position = adPosition;
                String placementName = adPlacementName;
                int color = getResources().getColor(R.color.theme_color_accent);
                // Child views are looked up inside the ad view's layoutView on each call, so the
                // fields always point at the current views.
                adView.contentLayout = (RelativeLayout) adView.layoutView.findViewById(R.id.root_layout);
                adView.buttonLayout = (LinearLayout) adView.layoutView.findViewById(R.id.ad_layout);
                adView.iconImage = (ImageView) adView.layoutView.findViewById(R.id.img_bg);
                adView.bannerImage = (ImageView) adView.layoutView.findViewById(R.id.ad_img);
                adView.titleText = (TextView) adView.layoutView.findViewById(R.id.ad_title);
                adView.descriptionText = (TextView) adView.layoutView.findViewById(R.id.ad_summary);
                adView.actionText = (RobotoTextView) adView.layoutView.findViewById(R.id.ad_action);
                // getColor returns a resolved ARGB int. A value of 0 is fully transparent, and in
                // that case the layout's own background is kept.
                if (color != 0) {
                    adView.contentLayout.setBackgroundColor(color);
                }
                if (ad.getAdCoverImage() != null) {
                    ImageView adImage = adView.bannerImage;
                    int width = ad.getAdCoverImage().getWidth();
                    int height = ad.getAdCoverImage().getHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adImage.getLayoutParams();
                    // The image width is the screen width minus margin_25 on each side. Example: a
                    // 1080 px screen with 50 px margins gives 980 px. A 1200x628 cover has a ratio
                    // above 1, so its height is 628 * 980 / 1200 = 512 after integer division.
                    int imageWidth = adView.getResources().getDisplayMetrics().widthPixels
                            - adView.getResources().getDimensionPixelSize(R.dimen.margin_25) * 2;
                    // Wide covers keep their aspect ratio, others get a fixed height.
                    int imageHeight = (float) width / height > 1.0f ? height * imageWidth / width
                            : adView.getResources().getDimensionPixelSize(R.dimen.boost_finish_ad_image_height);
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        adImage.setLayoutParams(layoutParams);
                    }
                    // Picasso loads the cover in the background, with no callback for this style.
                    Picasso.with(adView.getContext()).load(ad.getAdCoverImage().getUrl()).into(adView.bannerImage, null);
                }
                adView.titleText.setText(ad.getAdTitle());
                // Focus plus the selected state is what lets a TextView set to marquee ellipsizing
                // scroll a long title.
                adView.titleText.requestFocus();
                adView.titleText.setSelected(true);
                // The summary falls back in order: body, then social context, then subtitle. For
                // example, an empty body and an empty social context show the subtitle.
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summary = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                adView.descriptionText.setText(summary);
                adView.actionText.setText(ad.getAdCallToAction());
                // Any earlier registration on this ad is cleared before its views are registered
                // again.
                ad.unregisterView();
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(adView.contentLayout, clickableViews);
                } else {
                    List fallbackViews = new ArrayList();
                    adView.getContext();
                    if (NativeAdHelper.getClickType(ad) == 1) {
                        AdConfig adConfig = AdConfigLoader.load(adView.getContext(), position, null);
                        if (adConfig != null) {
                            switch (((AdPositionConfig) adConfig.positionConfigs.get(0)).clickType) {
                                case 1:
                                    fallbackViews.add(adView.bannerImage);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    if (fallbackViews.size() > 0) {
                        ad.registerViewForInteraction(adView.contentLayout, fallbackViews);
                    } else {
                        ad.registerViewForInteraction(adView.contentLayout);
                    }
                }
                // Reports the shown ad with its placement name and position, then attaches a
                // FinishAdListener for the ad view to later callbacks.
                AdReporter.report(adView.getContext(), ad, placementName, position, 1);
                AdReporter.addCallback(adView.getContext(), ad, placementName, position, new FinishAdListener(adView));
                // When the ad view's showDialog flag is set, AdCoverRunnable runs 800 ms later
                // from the content layout's queue.
                if (adView.showDialog) {
                    adView.contentLayout.postDelayed(new AdCoverRunnable(adView, ad, placementName, position), 800L);
                }
                // The ad view slides up with a short accelerate-decelerate animation. The same
                // entry animation is used for every style and for the promo.
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(finishAdView);
            } else if (styleTwoAdView != null) {

                // Styles 2 to 7 make the toolbar background transparent. The default style leaves
                // it as it is.
                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle2 style = styleTwoAdView;
                NativeAd ad = nativeAd;
                int position = adPosition;
                String placementName = adPlacementName;
                // Children are bound through ViewIds from the shared module, not R.id, so every
                // style layout must use those ids.
                style.rootLayout = (RelativeLayout) style.findViewById(ViewIds.root_layout);
                style.rootLayout.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                style.coverImage = (ImageView) style.findViewById(ViewIds.image1);
                style.imageBackground = style.findViewById(ViewIds.image_bg);
                style.backgroundImage = (ImageView) style.findViewById(ViewIds.background);
                style.iconImage = (ImageView) style.findViewById(ViewIds.ad_icon);
                style.titleText = (TextView) style.findViewById(ViewIds.title);
                style.summaryText = (TextView) style.findViewById(ViewIds.summary);
                style.openButton = (RobotoTextView) style.findViewById(ViewIds.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(ViewIds.image_layout);
                style.detailLayout = (LinearLayout) style.findViewById(ViewIds.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(ViewIds.ad_layout);
                style.openShimmerLayout = (ShimmerFrameLayout) style.findViewById(ViewIds.ad_open_layout);
                style.adTag = style.findViewById(ViewIds.ad_tag);
                // Style 2 hides both the image background and the ad tag.
                style.imageBackground.setVisibility(View.GONE);
                style.adTag.setVisibility(View.GONE);
                style.openShimmerLayout.stopShimmerAnimation();
                style.openShimmerLayout.setBaseAlpha(0.8f);
                style.openShimmerLayout.setDropoff(0.1f);
                style.openShimmerLayout.setTilt(45.0f);
                style.openShimmerLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverImage = style.coverImage;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                    // The cover fills the screen width minus margin_8 on each side, at a height of
                    // width * 180 / 344. Example: 1080 px with 16 px margins gives 1048 px wide
                    // and 1048 * 180 / 344 = 548 px high after integer division.
                    int imageWidth = widthPixels - style.getResources().getDimensionPixelSize(Dimens.margin_8) * 2;
                    int imageHeight = imageWidth * 180 / 344;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverImage.setLayoutParams(layoutParams);
                    }
                    // Style2CoverCallback receives the style and the ad when the cover load
                    // finishes.
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.coverImage, new Style2CoverCallback(style, ad));
                }
                // The icon loads only when the ad supplies one. Otherwise iconImage keeps whatever
                // the layout gave it.
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.iconImage, null);
                }
                style.titleText.setText(ad.getAdTitle());
                style.titleText.requestFocus();
                style.titleText.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summary = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summaryText.setText(summary);
                style.openButton.setText(ad.getAdCallToAction());
                style.openButton.setTextColor(style.getResources().getColor(Colors.white));
                ad.unregisterView();
                List clickableViews = new ArrayList();
                style.getContext();
                // Click targets come from config only when getClickType returns 1. A clickType of
                // 1 registers the cover and the button, 2 registers only the button, and any other
                // value registers none. With no targets, the whole root layout is registered
                // instead.
                if (NativeAdHelper.getClickType(ad) == 1) {
                    AdConfig adConfig = AdConfigLoader.load(style.getContext(), position, null);
                    if (adConfig != null) {
                        switch (((AdPositionConfig) adConfig.positionConfigs.get(0)).clickType) {
                            case 1:
                                clickableViews.add(style.coverImage);
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            case 2:
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdReporter.report(style.getContext(), ad, placementName, position, 1);
                AdReporter.addCallback(style.getContext(), ad, placementName, position, new Style2AdListener(style));
                // When delayedActionEnabled is set, Style2DelayedRunnable runs 800 ms later from
                // the root layout's queue.
                if (style.delayedActionEnabled) {
                    style.rootLayout.postDelayed(new Style2DelayedRunnable(style, ad, placementName, position), 800L);
                }
                // After binding, the root background is set again from the resource and the button
                // gets the guide start background.
                styleTwoAdView.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                styleTwoAdView.openButton.setBackgroundResource(R.drawable.guide_start_btn_bg);
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(styleTwoAdView);
            } else if (styleThreeAdView != null) {

                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle3 style = styleThreeAdView;
                NativeAd ad = nativeAd;
                int position = adPosition;
                String placementName = adPlacementName;
                // Binding matches style 2 except that backgroundImage and the ad tag are not
                // bound. Only the image background is hidden.
                style.rootLayout = (RelativeLayout) style.findViewById(ViewIds.root_layout);
                style.rootLayout.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                style.coverImage = (ImageView) style.findViewById(ViewIds.image1);
                style.imageBackground = style.findViewById(ViewIds.image_bg);
                style.iconImage = (ImageView) style.findViewById(ViewIds.ad_icon);
                style.titleText = (TextView) style.findViewById(ViewIds.title);
                style.summaryText = (TextView) style.findViewById(ViewIds.summary);
                style.openButton = (RobotoTextView) style.findViewById(ViewIds.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(ViewIds.image_layout);
                style.detailLayout = (LinearLayout) style.findViewById(ViewIds.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(ViewIds.ad_layout);
                style.openShimmerLayout = (ShimmerFrameLayout) style.findViewById(ViewIds.ad_open_layout);
                style.imageBackground.setVisibility(View.GONE);
                style.openShimmerLayout.stopShimmerAnimation();
                style.openShimmerLayout.setBaseAlpha(0.8f);
                style.openShimmerLayout.setDropoff(0.1f);
                style.openShimmerLayout.setTilt(45.0f);
                style.openShimmerLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverImage = style.coverImage;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                    // Style 3 cover: screen width minus margin_20 on each side, height width * 178
                    // / 320. Example: a 1000 px wide image is 556 px high after integer division.
                    int imageWidth = widthPixels - style.getResources().getDimensionPixelSize(Dimens.margin_20) * 2;
                    int imageHeight = imageWidth * 178 / 320;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverImage.setLayoutParams(layoutParams);
                    }
                    // Style3CoverCallback receives only the style, not the ad.
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.coverImage, new Style3CoverCallback(style));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.iconImage, null);
                }
                style.titleText.setText(ad.getAdTitle());
                style.titleText.requestFocus();
                style.titleText.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summary = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summaryText.setText(summary);
                style.openButton.setText(ad.getAdCallToAction());
                style.openButton.setTextColor(style.getResources().getColor(Colors.white));
                ad.unregisterView();
                List clickableViews = new ArrayList();
                style.getContext();
                // Same click-type rules as style 2: 1 registers the cover and the button, 2 only
                // the button, and otherwise the whole root.
                if (NativeAdHelper.getClickType(ad) == 1) {
                    AdConfig adConfig = AdConfigLoader.load(style.getContext(), position, null);
                    if (adConfig != null) {
                        switch (((AdPositionConfig) adConfig.positionConfigs.get(0)).clickType) {
                            case 1:
                                clickableViews.add(style.coverImage);
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            case 2:
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdReporter.report(style.getContext(), ad, placementName, position, 1);
                AdReporter.addCallback(style.getContext(), ad, placementName, position, new Style3AdListener(style));
                if (style.delayedActionEnabled) {
                    style.rootLayout.postDelayed(new Style3DelayedRunnable(style, ad, placementName, position), 800L);
                }
                styleThreeAdView.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(styleThreeAdView);
            } else if (styleFourAdView != null) {

                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle4 style = styleFourAdView;
                NativeAd ad = nativeAd;
                int position = adPosition;
                String placementName = adPlacementName;
                // Style 4 also binds the card background layout and view. Its detailLayout is a
                // RelativeLayout rather than a LinearLayout.
                style.rootLayout = (RelativeLayout) style.findViewById(ViewIds.root_layout);
                style.rootLayout.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                style.backgroundImage = (ImageView) style.findViewById(ViewIds.background);
                style.coverImage = (ImageView) style.findViewById(ViewIds.image1);
                style.imageBackground = style.findViewById(ViewIds.image_bg);
                style.iconImage = (ImageView) style.findViewById(ViewIds.ad_icon);
                style.titleText = (TextView) style.findViewById(ViewIds.title);
                style.summaryText = (TextView) style.findViewById(ViewIds.summary);
                style.openButton = (RobotoTextView) style.findViewById(ViewIds.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(ViewIds.image_layout);
                style.detailLayout = (RelativeLayout) style.findViewById(ViewIds.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(ViewIds.ad_layout);
                style.openShimmerLayout = (ShimmerFrameLayout) style.findViewById(ViewIds.ad_open_layout);
                style.cardBackgroundLayout = (RelativeLayout) style.findViewById(ViewIds.card_bg_layout);
                style.cardBackground = style.findViewById(ViewIds.card_bg);
                style.openShimmerLayout.stopShimmerAnimation();
                style.openShimmerLayout.setBaseAlpha(0.8f);
                style.openShimmerLayout.setDropoff(0.1f);
                style.openShimmerLayout.setTilt(45.0f);
                style.openShimmerLayout.startShimmerAnimation();
                // The card offset is half of the width left beside the card image block, plus
                // margin_24. Example: a 1080 px screen and a 900 px block give 90, and adding 72
                // px gives a left margin of 162. The params are changed in place without
                // setLayoutParams, so the change shows on the next layout pass.
                int sideMargin = (style.getResources().getDisplayMetrics().widthPixels - style.getResources()
                        .getDimensionPixelSize(Dimens.full_screen_ad_card_img_width_total)) / 2;
                int leftMargin = style.getResources().getDimensionPixelSize(Dimens.margin_24) + sideMargin;
                ((RelativeLayout.LayoutParams) style.cardBackground.getLayoutParams()).leftMargin = leftMargin;
                if (ad.getAdCoverImage() != null) {
                    ImageView coverImage = style.coverImage;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                    // Style 4 sizes the cover from fixed card dimensions, not from the screen
                    // width.
                    int imageWidth = style.getResources()
                            .getDimensionPixelSize(Dimens.full_screen_ad_card_img_width);
                    int imageHeight = style.getResources()
                            .getDimensionPixelSize(Dimens.full_screen_ad_card_img_height);
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverImage.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.coverImage, new Style4CoverCallback(style, ad));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.iconImage, null);
                }
                style.titleText.setText(ad.getAdTitle());
                style.titleText.requestFocus();
                style.titleText.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summary = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summaryText.setText(summary);
                style.openButton.setText(ad.getAdCallToAction());
                style.openButton.setTextColor(style.getResources().getColor(Colors.white));
                ad.unregisterView();
                List clickableViews = new ArrayList();
                style.getContext();
                // Same click-type rules as style 2.
                if (NativeAdHelper.getClickType(ad) == 1) {
                    AdConfig adConfig = AdConfigLoader.load(style.getContext(), position, null);
                    if (adConfig != null) {
                        switch (((AdPositionConfig) adConfig.positionConfigs.get(0)).clickType) {
                            case 1:
                                clickableViews.add(style.coverImage);
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            case 2:
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdReporter.report(style.getContext(), ad, placementName, position, 1);
                AdReporter.addCallback(style.getContext(), ad, placementName, position, new Style4AdListener(style));
                if (style.delayedActionEnabled) {
                    style.rootLayout.postDelayed(new Style4DelayedRunnable(style, ad, placementName, position), 800L);
                }
                styleFourAdView.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                // The style 4 button gets the blue rounded background after binding.
                styleFourAdView.openButton.setBackgroundResource(R.drawable.ad_button_bg_blue_round);
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(styleFourAdView);
            } else if (styleFiveAdView != null) {

                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle5 style = styleFiveAdView;
                NativeAd ad = nativeAd;
                int position = adPosition;
                String placementName = adPlacementName;
                style.rootLayout = (RelativeLayout) style.findViewById(ViewIds.root_layout);
                style.rootLayout.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                style.coverImage = (ImageView) style.findViewById(ViewIds.image1);
                style.backgroundImage = (ImageView) style.findViewById(ViewIds.background);
                style.iconImage = (ImageView) style.findViewById(ViewIds.ad_icon);
                style.titleText = (TextView) style.findViewById(ViewIds.title);
                style.summaryText = (TextView) style.findViewById(ViewIds.summary);
                style.openButton = (RobotoTextView) style.findViewById(ViewIds.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(ViewIds.image_layout);
                style.detailLayout = (LinearLayout) style.findViewById(ViewIds.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(ViewIds.ad_layout);
                style.openShimmerLayout = (ShimmerFrameLayout) style.findViewById(ViewIds.ad_open_layout);
                // Style 5 hides only the ad tag and binds no image background.
                style.adTag = style.findViewById(ViewIds.ad_tag);
                style.adTag.setVisibility(View.GONE);
                style.openShimmerLayout.stopShimmerAnimation();
                style.openShimmerLayout.setBaseAlpha(0.8f);
                style.openShimmerLayout.setDropoff(0.1f);
                style.openShimmerLayout.setTilt(45.0f);
                style.openShimmerLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverImage = style.coverImage;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                    // The style 5 cover spans the full screen width, with height width * 180 /
                    // 344. Example: 1080 px gives 565 px after integer division.
                    int imageHeight = widthPixels * 180 / 344;
                    if (layoutParams != null) {
                        layoutParams.width = widthPixels;
                        layoutParams.height = imageHeight;
                        coverImage.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.coverImage, new Style5CoverCallback(style, ad));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.iconImage, null);
                }
                style.titleText.setText(ad.getAdTitle());
                style.titleText.requestFocus();
                style.titleText.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summary = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summaryText.setText(summary);
                style.openButton.setText(ad.getAdCallToAction());
                style.openButton.setTextColor(style.getResources().getColor(Colors.white));
                ad.unregisterView();
                List clickableViews = new ArrayList();
                style.getContext();
                // Same click-type rules as style 2.
                if (NativeAdHelper.getClickType(ad) == 1) {
                    AdConfig adConfig = AdConfigLoader.load(style.getContext(), position, null);
                    if (adConfig != null) {
                        switch (((AdPositionConfig) adConfig.positionConfigs.get(0)).clickType) {
                            case 1:
                                clickableViews.add(style.coverImage);
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            case 2:
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdReporter.report(style.getContext(), ad, placementName, position, 1);
                AdReporter.addCallback(style.getContext(), ad, placementName, position, new Style5AdListener(style));
                if (style.delayedActionEnabled) {
                    style.rootLayout.postDelayed(new Style5DelayedRunnable(style, ad, placementName, position), 800L);
                }
                styleFiveAdView.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(styleFiveAdView);
            } else if (styleSixAdView != null) {

                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle6 style = styleSixAdView;
                NativeAd ad = nativeAd;
                int position = adPosition;
                String placementName = adPlacementName;
                style.rootLayout = (RelativeLayout) style.findViewById(ViewIds.root_layout);
                style.rootLayout.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                style.coverImage = (ImageView) style.findViewById(ViewIds.image1);
                style.imageBackground = style.findViewById(ViewIds.image_bg);
                style.iconImage = (ImageView) style.findViewById(ViewIds.ad_icon);
                style.titleText = (TextView) style.findViewById(ViewIds.title);
                style.summaryText = (TextView) style.findViewById(ViewIds.summary);
                style.openButton = (RobotoTextView) style.findViewById(ViewIds.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(ViewIds.image_layout);
                style.detailLayout = (LinearLayout) style.findViewById(ViewIds.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(ViewIds.ad_layout);
                style.openShimmerLayout = (ShimmerFrameLayout) style.findViewById(ViewIds.ad_open_layout);
                // Style 6 hides the image background and binds no ad tag or background image.
                style.imageBackground.setVisibility(View.GONE);
                style.openShimmerLayout.stopShimmerAnimation();
                style.openShimmerLayout.setBaseAlpha(0.8f);
                style.openShimmerLayout.setDropoff(0.1f);
                style.openShimmerLayout.setTilt(45.0f);
                style.openShimmerLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverImage = style.coverImage;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                    // Style 6 cover: screen width minus margin_17 on each side, height width * 164
                    // / 326. Example: a 1000 px wide image is 503 px high after integer division.
                    int imageWidth = widthPixels - style.getResources().getDimensionPixelSize(Dimens.margin_17) * 2;
                    int imageHeight = imageWidth * 164 / 326;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverImage.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.coverImage, new Style6CoverCallback(style));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.iconImage, null);
                }
                style.titleText.setText(ad.getAdTitle());
                style.titleText.requestFocus();
                style.titleText.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summary = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summaryText.setText(summary);
                style.openButton.setText(ad.getAdCallToAction());
                style.openButton.setTextColor(style.getResources().getColor(Colors.white));
                ad.unregisterView();
                List clickableViews = new ArrayList();
                style.getContext();
                // Same click-type rules as style 2.
                if (NativeAdHelper.getClickType(ad) == 1) {
                    AdConfig adConfig = AdConfigLoader.load(style.getContext(), position, null);
                    if (adConfig != null) {
                        switch (((AdPositionConfig) adConfig.positionConfigs.get(0)).clickType) {
                            case 1:
                                clickableViews.add(style.coverImage);
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            case 2:
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdReporter.report(style.getContext(), ad, placementName, position, 1);
                AdReporter.addCallback(style.getContext(), ad, placementName, position, new Style6AdListener(style));
                if (style.delayedActionEnabled) {
                    style.rootLayout.postDelayed(new Style6DelayedRunnable(style, ad, placementName, position), 800L);
                }
                // This resource replaces the theme_color_primary background set at the start of
                // the branch, so style 6 ends on full_screen_ad_bg_blue.
                styleSixAdView.rootLayout.setBackgroundResource(R.color.full_screen_ad_bg_blue);
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(styleSixAdView);
            } else if (styleSevenAdView != null) {

                toolbar.setBackgroundResource(R.color.transparent);
                AdFullScreenStyle7 style = styleSevenAdView;
                NativeAd ad = nativeAd;
                int position = adPosition;
                String placementName = adPlacementName;
                style.rootLayout = (RelativeLayout) style.findViewById(ViewIds.root_layout);
                style.rootLayout.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                style.coverImage = (ImageView) style.findViewById(ViewIds.image1);
                style.backgroundImage = (ImageView) style.findViewById(ViewIds.background);
                style.iconImage = (ImageView) style.findViewById(ViewIds.ad_icon);
                style.titleText = (TextView) style.findViewById(ViewIds.title);
                style.summaryText = (TextView) style.findViewById(ViewIds.summary);
                style.openButton = (RobotoTextView) style.findViewById(ViewIds.ad_open);
                style.imageLayout = (ViewGroup) style.findViewById(ViewIds.image_layout);
                style.detailLayout = (LinearLayout) style.findViewById(ViewIds.ad_detail);
                style.adLayout = (RelativeLayout) style.findViewById(ViewIds.ad_layout);
                style.openShimmerLayout = (ShimmerFrameLayout) style.findViewById(ViewIds.ad_open_layout);
                style.adTag = style.findViewById(ViewIds.ad_tag);
                // Style 7 hides the ad tag and binds no image background.
                style.adTag.setVisibility(View.GONE);
                style.openShimmerLayout.stopShimmerAnimation();
                style.openShimmerLayout.setBaseAlpha(0.8f);
                style.openShimmerLayout.setDropoff(0.1f);
                style.openShimmerLayout.setTilt(45.0f);
                style.openShimmerLayout.startShimmerAnimation();
                if (ad.getAdCoverImage() != null) {
                    ImageView coverImage = style.coverImage;
                    int widthPixels = style.getResources().getDisplayMetrics().widthPixels;
                    ad.getAdCoverImage().getWidth();
                    ad.getAdCoverImage().getHeight();
                    ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                    // Style 7 cover: screen width minus margin_46 on each side, height width * 170
                    // / 280. Example: a 1000 px wide image is 607 px high after integer division.
                    int imageWidth = widthPixels - style.getResources().getDimensionPixelSize(Dimens.margin_46) * 2;
                    int imageHeight = imageWidth * 170 / 280;
                    if (layoutParams != null) {
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        coverImage.setLayoutParams(layoutParams);
                    }
                    Picasso.with(style.getContext()).load(ad.getAdCoverImage().getUrl())
                            .into(style.coverImage, new Style7CoverCallback(style, ad));
                }
                if (ad.getAdIcon() != null) {
                    Picasso.with(style.getContext()).load(ad.getAdIcon().getUrl()).into(style.iconImage, null);
                }
                style.titleText.setText(ad.getAdTitle());
                style.titleText.requestFocus();
                style.titleText.setSelected(true);
                String adBody = ad.getAdBody();
                if (TextUtils.isEmpty(adBody)) {
                    adBody = ad.getAdSocialContext();
                }
                String summary = TextUtils.isEmpty(adBody) ? ad.getAdSubtitle() : adBody;
                style.summaryText.setText(summary);
                style.openButton.setText(ad.getAdCallToAction());
                style.openButton.setTextColor(style.getResources().getColor(Colors.white));
                ad.unregisterView();
                List clickableViews = new ArrayList();
                style.getContext();
                // Same click-type rules as style 2.
                if (NativeAdHelper.getClickType(ad) == 1) {
                    AdConfig adConfig = AdConfigLoader.load(style.getContext(), position, null);
                    if (adConfig != null) {
                        switch (((AdPositionConfig) adConfig.positionConfigs.get(0)).clickType) {
                            case 1:
                                clickableViews.add(style.coverImage);
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            case 2:
                                clickableViews.add(style.openShimmerLayout);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (clickableViews.size() > 0) {
                    ad.registerViewForInteraction(style.rootLayout, clickableViews);
                } else {
                    ad.registerViewForInteraction(style.rootLayout);
                }
                AdReporter.report(style.getContext(), ad, placementName, position, 1);
                AdReporter.addCallback(style.getContext(), ad, placementName, position, new Style7AdListener(style));
                if (style.delayedActionEnabled) {
                    style.rootLayout.postDelayed(new Style7DelayedRunnable(style, ad, placementName, position), 800L);
                }
                styleSevenAdView.rootLayout.setBackgroundResource(R.color.theme_color_primary);
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(styleSevenAdView);
                // Only style 7 clears the activity title.
                setTitle("");
            }
        } else if (mode == 0) {
            // Entries are built first because the height calculation below depends on how many
            // there are.
            entryList = buildGuideEntries();

            cleanCompleteLayout.setVisibility(View.VISIBLE);
            // Notification clean shows a count. Exactly 1 uses the singular title1 string with 1
            // highlighted, and any other positive count uses title2 formatted with the number.
            // Other sources show a size whose two parts are joined with a space.
            if (totalBoosted > 0) {
                if (pageFrom.equals("PAGE_NOTIFICATION_CLEAN")) {
                    if (totalBoosted == 1) {
                        AppUtils.highlightText(this, cleanFilesSizeText, 1.0f, "1",
                                getString(R.string.bottom_sheet_list_title1), R.color.white);
                    } else {
                        AppUtils.highlightText(this, cleanFilesSizeText, 1.0f, totalBoosted + "",
                                getString(R.string.bottom_sheet_list_title2, String.valueOf(totalBoosted)), R.color.white);
                    }

                    cleanCompleteTip.setText(R.string.cleaned);
                } else {
                    String[] sizes = AppUtils.formatSizeParts(totalBoosted);
                    String text = sizes[0] + " " + sizes[1];

                    AppUtils.highlightText(this, cleanFilesSizeText, 1.0f, sizes[0], text, R.color.white);
                    // Only PAGE_CLEAN says cleaned. Boost, home, cooler and unknown sources say
                    // released.
                    if (pageFrom.equalsIgnoreCase("PAGE_CLEAN")) {
                        cleanCompleteTip.setText(R.string.cleaned);
                    } else {
                        cleanCompleteTip.setText(R.string.released);
                    }
                }
            } else {
                // With nothing freed, the size line is removed from the layout and the tip may
                // wrap to two lines. An unmatched tag leaves the tip with its layout text.
                cleanFilesSizeText.setVisibility(View.GONE);
                cleanCompleteTip.setMaxLines(2);
                switch (pageFrom) {
                    case "PAGE_COOLER":
                        cleanCompleteTip.setText(R.string.cooling_completed);
                        break;
                    case "PAGE_CLEAN":
                        cleanCompleteTip.setText(R.string.junk_files_cleaned);
                        break;
                    case "PAGE_BOOST":
                        cleanCompleteTip.setText(R.string.process_clean_done_title2);
                        break;
                    case "PAGE_NOTIFICATION_CLEAN":
                        cleanCompleteTip.setText(R.string.all_cleaned);
                        break;
                    case "PAGE_HOME":
                        cleanCompleteTip.setText(R.string.process_clean_done_title2);
                        break;
                }
            }

            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            int windowHeight = windowManager.getDefaultDisplay().getHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cleanCompleteLayout.getLayoutParams();
            int statusHeight = AppUtils.getStatusBarHeight(this);
            // The summary block gets the window height left after the action bar, all entry rows,
            // margin_8 and the status bar. Example: a 1920 px window, a 168 px bar, 4 rows of 216,
            // 24 px margin and a 72 px status bar leave 1920 - 168 - 864 - 24 - 72 = 792 px.
            int maxHeight = windowHeight - getResources().getDimensionPixelSize(R.dimen.actionbar_height)
                    - entryList.size() * getResources().getDimensionPixelSize(R.dimen.boost_finish_entry_item_height)
                    - getResources().getDimensionPixelSize(R.dimen.margin_8) - statusHeight;
            int translationDistance = getResources().getDimensionPixelSize(R.dimen.guide_file_translation_distance);
            // guide_file_translation_distance is a floor. When fewer pixels remain, the block
            // takes that distance as its height, and the total can then exceed the window height.
            if (maxHeight < translationDistance) {
                params.height = translationDistance;
            } else {
                params.height = maxHeight;
            }

            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            cleanCompleteLayout.setLayoutParams(params);

            // Fades the summary block in over 1000 ms, with a FinishAnimEndListener holding the
            // activity. The animator is kept so onDestroy can cancel it.
            layoutAlphaAnimator = ObjectAnimator.ofFloat(cleanCompleteLayout, "alpha", new float[]{0f, 1.0f});
            layoutAlphaAnimator.setDuration(1000);
            FinishAnimEndListener listener = new FinishAnimEndListener(this);
            layoutAlphaAnimator.addListener(listener);
            layoutAlphaAnimator.start();
        } else if (mode == 2) {
            // The promo reuses the default FinishFullScreenAd view with local resources and a
            // plain click listener instead of a NativeAd. With any other layout, this mode does
            // nothing beyond hiding the check-mark layout.
            if (finishAdView != null) {
                finishAdView.setVisibility(View.VISIBLE);
                adFlagImage.setVisibility(View.GONE);
                RelativeLayout rootLayout = (RelativeLayout) finishAdView.findViewById(R.id.root_layout);
                ImageView adImage = (ImageView) finishAdView.findViewById(R.id.ad_img);
                TextView titleText = (TextView) finishAdView.findViewById(R.id.ad_title);
                TextView summaryText = (TextView) finishAdView.findViewById(R.id.ad_summary);
                TextView actionButton = (TextView) finishAdView.findViewById(R.id.ad_action);

                adImage.setImageResource(R.drawable.ic_finish_page_ad_charge);
                titleText.setText(R.string.smart_lock);
                summaryText.setText(R.string.finish_ad_page_charge_summary);
                actionButton.setText(R.string.ok);
                // The whole root layout is clickable, and clicks go to
                // BoostFinishLockscreenClickListener with the activity.
                rootLayout.setOnClickListener(new BoostFinishLockscreenClickListener(this));
                com.raltaria.views.compose.AnimationBuilder builder = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInUp).shortDuration();
                builder.interpolator = new AccelerateDecelerateInterpolator();
                builder.animate(finishAdView);
                // The tracking event is sent each time the promo is shown.
                StatsTracker.getInstance(this).sendEvent("lockscreen_guide", "clean_finish", "show");
            }
        }
    }

    /**
     * Looks up the ad event for adPosition and records the first placement name. It then shows the
     * native ad (mode 1) when one is available, and otherwise the guide list (mode 0). The
     * matching style view is made visible before showFinishAd binds it.
     */
    public final void loadAd() {
        adManager = AdManager.getInstance(getApplicationContext());
        adEntry = adManager.getAdEvent(adPosition);
        if (adEntry != null) {
            AdPositionConfig positionConfig = adEntry.getPositionConfig();
            if (positionConfig != null) {
                // The placements list may be null or empty. In that case adPlacementName keeps its
                // empty initial value.
                if (positionConfig.placements != null && positionConfig.placements.size() > 0) {
                    adPlacementName = ((AdPlacement) positionConfig.placements.get(0)).name;
                }
            }

            // The entry returned for this position must be a NativeAdEvent. Any other AdEvent
            // type fails this cast with a ClassCastException instead of falling back to the guide
            // list.
            nativeAd = ((NativeAdEvent) adEntry).getNativeAd();
            // An event without a loaded ad falls back to the guide list, the same as a missing
            // event.
            if (nativeAd != null) {
                if (finishAdView != null) {
                    // The flag image is shown together with the default, style 4 and style 6 views
                    // only.
                    adFlagImage.setVisibility(View.VISIBLE);
                    finishAdView.setVisibility(View.VISIBLE);
                } else if (styleTwoAdView != null) {
                    styleTwoAdView.setVisibility(View.VISIBLE);
                } else if (styleThreeAdView != null) {
                    styleThreeAdView.setVisibility(View.VISIBLE);
                } else if (styleFourAdView != null) {
                    adFlagImage.setVisibility(View.VISIBLE);
                    styleFourAdView.setVisibility(View.VISIBLE);
                } else if (styleFiveAdView != null) {
                    styleFiveAdView.setVisibility(View.VISIBLE);
                } else if (styleSixAdView != null) {
                    adFlagImage.setVisibility(View.VISIBLE);
                    styleSixAdView.setVisibility(View.VISIBLE);
                } else if (styleSevenAdView != null) {
                    styleSevenAdView.setVisibility(View.VISIBLE);
                }
                showFinishAd(1);
            } else {
                showFinishAd(0);
            }
        } else {
            showFinishAd(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing the menu and returning true keeps the options menu empty for every source.
        menu.clear();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back icon arrives as android.R.id.home and closes the screen. The item is
        // still passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
        }
        if (scaleAnimatorSet != null) {
            scaleAnimatorSet.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (layoutAlphaAnimator != null) {
            layoutAlphaAnimator.cancel();
        }
        // Matching here ignores case, unlike the String switches in onCreate. Cooler posts
        // CoolerFinishEvent, boost and home post BoostFinishEvent, and clean, notification clean
        // and unknown sources post nothing.
        if (pageFrom.equalsIgnoreCase("PAGE_COOLER")) {
            de.greenrobot.event.EventBus.getDefault().post(new CoolerFinishEvent());
        } else if (pageFrom.equalsIgnoreCase("PAGE_BOOST") || pageFrom.equalsIgnoreCase("PAGE_HOME")) {
            de.greenrobot.event.EventBus.getDefault().post(new BoostFinishEvent());
        }
    }
}
