/*
 * Hosts the lock pattern screen and sends each finished drawing to a background task chosen by
 * mode and stage. PatternViewListener reports drawings, and recordOrConfirmPattern or
 * verifyPattern then starts the record, confirm or verify task with progressView. Those tasks call
 * back into nextCreateStep or onPatternVerified. Every exit goes through finishWithResult, which
 * returns resultIntent, so any extra put there earlier reaches the caller. The stage field is the
 * only state carried between the two drawings of create mode.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.holder.StartLockEvent;
import com.ralrobex.android.boost.phone.util.AppUtils;

import de.greenrobot.event.EventBus;

import haibison.android.lockpattern.util.AlpSettings;
import haibison.android.lockpattern.util.IEncrypter;
import haibison.android.lockpattern.util.InvalidEncrypterException;
import haibison.android.lockpattern.widget.LockPatternView;

import java.util.List;

/**
 * The pattern screen. ACTION_CREATE_PATTERN: a new pattern is drawn twice, then stored by the
 * lock-pattern library. ACTION_COMPARE_PATTERN: the drawing is checked against EXTRA_PATTERN or the
 * stored pattern, with maxRetries tries. ACTION_REPEAT_PATTERN: it is checked against the cells in
 * EXTRA_PATTERN.
 */
public class LockPatternActivity extends BaseActivity {
    /**
     * Building the action and extra names from the class name keeps them distinct from other
     * intents' names.
     */
    private static final String CLASS_NAME = LockPatternActivity.class.getName();
    public static final String ACTION_CREATE_PATTERN = CLASS_NAME + ".CREATE_PATTERN";
    public static final String ACTION_COMPARE_PATTERN = CLASS_NAME + ".COMPARE_PATTERN";
    public static final String ACTION_REPEAT_PATTERN = CLASS_NAME + ".REPEAT_PATTERN";
    public static final String EXTRA_PATTERN = CLASS_NAME + ".PATTERN";
    public static final String EXTRA_RETRY_COUNT = CLASS_NAME + ".RETRY_COUNT";
    /**
     * Package of the app being locked. The toolbar shows its name, and when it equals this app's
     * own package, a verified pattern opens the apps locker.
     */
    public static final String EXTRA_PACKAGE_NAME = CLASS_NAME + ".LOCK_PKG_NAME";

    LockPatternView patternView;
    TextView infoText;
    TextView errorText;
    Button confirmButton;
    View progressView;
    /**
     * Stays null when the library settings name no encrypter class.
     */
    IEncrypter patternCodec;
    /**
     * Starts at FIRST_DRAW. Only nextCreateStep moves it to SECOND_DRAW, and nothing here moves it
     * back.
     */
    PatternStage stage = PatternStage.FIRST_DRAW;
    int promptMode;
    int retryCount;
    int maxRetries;
    /**
     * One intent is reused for every result, so an extra added before finishing, such as
     * EXTRA_PATTERN in nextCreateStep, goes back to the caller.
     */
    final Intent resultIntent = new Intent();
    /**
     * Created by the field initializers before onCreate runs, so both objects exist when onCreate
     * wires up the views.
     */
    final Runnable clearPatternRunnable = new ClearPatternRunnable(this);
    final PatternViewListener patternListener = new PatternViewListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);
        maxRetries = AlpSettings.Display.getMaxRetries(this);
        // The codec named in the library's settings, as LockPatternOverlay loads it.
        char[] codecClass = AlpSettings.Security.getEncrypterClass(this);
        if (codecClass != null) {
            try {
                // The class is loaded by name without being initialized, then created with its
                // no-argument constructor. Any failure, including a class that is not an
                // IEncrypter, becomes InvalidEncrypterException and ends onCreate.
                patternCodec = (IEncrypter) Class.forName(new String(codecClass), false, getClassLoader()).newInstance();
            } catch (Throwable t) {
                throw new InvalidEncrypterException();
            }
        }
        infoText = (TextView) findViewById(R.id.alp_42447968_textview_info);
        errorText = (TextView) findViewById(R.id.error_text);
        patternView = (LockPatternView) findViewById(R.id.alp_42447968_view_lock_pattern);
        progressView = findViewById(R.id.alp_42447968_view_group_progress_bar);
        confirmButton = (Button) findViewById(R.id.alp_42447968_button_confirm);
        patternView.hideTrack = AppUtils.isAppLockHideTrack(this);
        patternView.setInStealthMode(AlpSettings.Display.isStealthMode(this));
        patternView.setOnPatternListener(patternListener);
        confirmButton.setOnClickListener(new PatternConfirmButtonListener(this));
        // The confirm button is shown only for ACTION_CREATE_PATTERN; the compare and repeat
        // actions hide it.
        confirmButton.setVisibility(ACTION_CREATE_PATTERN.equals(getIntent().getAction()) ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottom_back).setOnClickListener(new PatternBackClickListener(this));
        // Setting any click listener makes the area clickable, so taps on it are not passed on to
        // the views beneath.
        findViewById(R.id.pattern_view_layout).setOnClickListener(new NoopClickListener(this));
        View toolbarLayout = findViewById(R.id.toolbar_layout);
        toolbarLayout.setOnClickListener(new PatternActionClickListener(this));
        // The header is hidden unless the caller passes SHOW_ACTIONBAR as true.
        toolbarLayout.setVisibility(getIntent().getBooleanExtra("SHOW_ACTIONBAR", false) ? View.VISIBLE : View.GONE);
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
        // The name is looked up only when a package was given; otherwise the toolbar text keeps
        // its layout value.
        if (!TextUtils.isEmpty(packageName)) {
            ((TextView) findViewById(R.id.toolbar_app_name)).setText(AppFileHelper.getAppName(this, packageName));
        }
        // Runs the listener's cleared-pattern handling once, so the screen starts as if a drawing
        // had just been cleared.
        patternListener.onPatternCleared();
    }

    /** The header was tapped: leave without a result. */
    void onActionClick() {
        finishWithResult(this, RESULT_CANCELED);
    }

    /** A drawing in create mode: the first one is recorded, the second is checked against it. */
    static void recordOrConfirmPattern(LockPatternActivity activity, List pattern) {
        // The stage, not the drawing, picks the task: FIRST_DRAW records the drawing, and
        // SECOND_DRAW confirms it against the recorded one.
        if (activity.stage == PatternStage.FIRST_DRAW) {
            new PatternRecordTask(activity, activity.progressView, pattern).execute();
        } else {
            new PatternConfirmTask(activity, activity.progressView, pattern).execute();
        }
    }

    /** A drawing in compare or repeat mode is checked. */
    static void verifyPattern(LockPatternActivity activity, List pattern) {
        new PatternVerifyTask(activity, activity.progressView, pattern).execute();
    }

    /** The right pattern. Asked for by this app itself (the Tools page), it opens the apps locker. */
    static void onPatternVerified(LockPatternActivity activity) {
        // Calling equals on getPackageName() tolerates a missing extra: with no EXTRA_PACKAGE_NAME
        // the check is false, and only the result is set.
        if (activity.getPackageName().equals(activity.getIntent().getStringExtra(EXTRA_PACKAGE_NAME))) {
            Intent intent = new Intent(activity, AppsStatusManagerActivity.class);
            intent.putExtra("PAGE_TARGET", 2);
            activity.startActivity(intent);
        }
        // RESULT_OK is set in both cases, including after the apps locker has been opened.
        finishWithResult(activity, RESULT_OK);
    }

    /** Create mode goes on: from the first drawing to the second; after a match the pattern is stored. */
    static void nextCreateStep(LockPatternActivity activity) {
        if (activity.stage == PatternStage.FIRST_DRAW) {
            activity.stage = PatternStage.SECOND_DRAW;
            // The view is cleared and the listener reset, so the second drawing starts on an empty
            // grid.
            activity.patternView.clearPattern();
            activity.patternListener.onPatternCleared();
        } else {
            // Read from this activity's own intent. If the intent holds no EXTRA_PATTERN,
            // getCharArrayExtra returns null, and null is what gets stored and returned.
            char[] pattern = activity.getIntent().getCharArrayExtra(EXTRA_PATTERN);
            // Saved to the library settings only when its auto-save option is on; the caller gets
            // the pattern in the result either way.
            if (AlpSettings.Security.isAutoSavePattern(activity)) {
                AlpSettings.Security.setPattern(activity, pattern);
            }
            activity.resultIntent.putExtra(EXTRA_PATTERN, pattern);
            // Posted before finishing, so subscribers hear of the new pattern while this screen is
            // still closing.
            EventBus.getDefault().post(new StartLockEvent());
            finishWithResult(activity, RESULT_OK);
        }
    }

    /** The confirm button in compare mode: leave without a result. */
    static void onConfirmInCompareMode(LockPatternActivity activity) {
        finishWithResult(activity, RESULT_CANCELED);
    }

    /** Ends the screen with the given result code and resultIntent. */
    static void finishWithResult(LockPatternActivity activity, int resultCode) {
        activity.setResult(resultCode, activity.resultIntent);
        activity.finish();
    }
}
