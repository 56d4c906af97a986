/*
 * Drives the home screen: a memory-based health score on a circular progress bar, a pulsing scan
 * button, and a junk-size notice on the clean entry. onActivityCreated creates the Handler, loads
 * colors, schedules the junk notice and the first score refresh, and registers with EventBus.
 * onPause and onDestroy take the pulses, animators and registration down again. Fields are
 * package-visible and the static helpers take the fragment as a parameter, so code outside the
 * instance can change its views and flags. A scan click flags scanRequested, plays a short reset
 * animation, or starts a ScanTask, depending on state.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.BoostActivity;
import com.ralrobex.android.boost.phone.activity.CleanActivity;
import com.ralrobex.android.boost.phone.holder.BoostFinishedEvent;
import com.ralrobex.android.boost.phone.holder.JunkCleanedEvent;
import com.ralrobex.android.boost.phone.holder.LongHolder;
import com.ralrobex.android.boost.phone.theme.ThemeEditor;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;
import com.ralrobex.android.boost.phone.view.RippleBackground;
import com.ralrobex.android.boost.phone.util.BackgroundTask;

/**
 * Home screen showing the health score plus the boost and clean entry points. The delayed
 * runnables and animators are cancelled in onPause() and onDestroy().
 */
public final class HomeFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    /**
     * Resolved in onActivityCreated. updateButtonColor uses green for scores of 60 and up, yellow
     * below.
     */
    private int greenColor;
    private int yellowColor;
    /**
     * startPulse scales this button up and down, and stopAnimations scales it back to 1.
     */
    View scanButton;
    /**
     * Hidden until showScoreStatus fades and bounces it in.
     */
    View scanStatusLayout;
    private View boostEntryLayout;
    /**
     * While this is visible, startScan only sets scanRequested. showScoreText hides it.
     */
    CircleProgressView progressView;
    /**
     * Must hold an integer string, because updateScore parses it as the start value of the count
     * animation.
     */
    TextView scoreText;
    TextView boostText;
    TextView noticeText;
    private TextView issueText;
    ImageView noticeImage;
    private View cleanEntryLayout;
    private ImageView cleanSmallImage;
    TextView junkNoticeText;
    private View rootView;
    ImageView boostLoadingImage;
    RippleBackground rippleBackground;
    /**
     * Infinite spin started by startBoostLoading and cancelled there and in onDestroy.
     */
    ObjectAnimator rotateAnimator;
    /**
     * Replaced on every updateScore call after the previous one is cancelled.
     */
    ValueAnimator scoreAnimator;
    /**
     * Created once and reused; each updateScore cancels it before restarting it.
     */
    ValueAnimator scoreTextAnimator;
    /**
     * Reused by startPulse. onPause and onDestroy strip its listeners before cancelling it.
     */
    AnimatorSet scaleAnimator;
    /**
     * Reset to 0 by the short path of startScan.
     */
    long boostedMemory = 0L;
    /**
     * Percent of memory in use from updateBoostPercent, or 0 when AppUtils.isShortcutBoostDue
     * returns false.
     */
    int boostPercent;
    /**
     * At most one ScanTask is kept. startScan cancels the previous one before creating the next.
     */
    private BackgroundTask scanTask;
    /**
     * Last score from updateScore, in the range 0 to 100. startBoostLoading picks the spinner
     * color from it.
     */
    int score;
    /**
     * Posted 1 s after a BoostFinishedEvent or on resume after a pause, and removed by
     * stopAnimations, onPause and onDestroy.
     */
    Runnable pulseRunnable = new PulseRunnable(this);
    Runnable fadeOutRunnable = new FadeOutRunnable(this);
    Animator.AnimatorListener scaleListener = new RestartTimerListener(this);
    /**
     * Posted 2 s after onActivityCreated when the stored junk size passes the threshold, and
     * removed in onDestroy.
     */
    Runnable junkDelayRunnable = new JunkSizeRunnable(this);
    /**
     * Set by the short scan path and by markShowingResult. Cleared by the clean and boost clicks,
     * onPause and onDestroy.
     */
    boolean showingResult;
    /**
     * Set when scan is clicked while the progress bar shows. Cleared by clearScanRequested and
     * onDestroy.
     */
    boolean scanRequested;
    long junkSize;
    /**
     * Created in onActivityCreated, so it is null before that. Every use outside that method
     * checks for null.
     */
    Handler handler;
    /**
     * Tags passed through animateValue to ResultColorCallback to tell the junk count animation (0)
     * from the boost percent one (1).
     */
    final int junkAnimationType;
    final int boostAnimationType;
    public HomeFragment() {
        junkAnimationType = 0;
        boostAnimationType = 1;
    }

    /**
     * Plays two 1 to 1.0833 to 1 scale beats on the scan button over 1.5 s and starts the ripple.
     * scaleListener is detached before cancel, so cancelling the previous run does not notify it,
     * then reattached for the new run.
     */
    static void startPulse(HomeFragment fragment) {
        try {
            if (fragment.scaleAnimator == null) {
                fragment.scaleAnimator = new AnimatorSet();
            }
            fragment.scaleAnimator.removeListener(fragment.scaleListener);
            fragment.scaleAnimator.cancel();
            ObjectAnimator xScale = ObjectAnimator.ofFloat(fragment.scanButton, "scaleX",
                    new float[]{1.0F, 1.0833F, 1.0F, 1.0833F, 1.0F});
            ObjectAnimator yScale = ObjectAnimator.ofFloat(fragment.scanButton, "scaleY",
                    new float[]{1.0F, 1.0833F, 1.0F, 1.0833F, 1.0F});
            fragment.scaleAnimator.playTogether(xScale, yScale);
            fragment.scaleAnimator.setDuration(1500L);
            fragment.scaleAnimator.addListener(fragment.scaleListener);
            fragment.scaleAnimator.start();
            if (fragment.rippleBackground.getVisibility() != View.VISIBLE) {
                fragment.rippleBackground.setVisibility(View.VISIBLE);
            }
            fragment.rippleBackground.startRippleAnimation();
        } catch (Exception e) {
            // animation failures are ignored
        }
    }

    /**
     * Score is 100 when usedPercent is 0. Otherwise it is 100 minus 0.4 per used percent minus 0.6
     * per running app, clamped to 0..100: 50 percent and 5 apps give 100 − 20 − 3 = 77. The bar
     * animates 0 to 100 over 1.2 s while the number counts from the value shown now to the new
     * score.
     */
    static void updateScore(HomeFragment fragment, int usedPercent) {
        android.app.Activity activity = fragment.getActivity();
        int newScore;
        if (usedPercent == 0) {
            newScore = 100;
        } else {
            newScore = (int) (100.0F - 0.4F * usedPercent
                    - JunkScanUtils.getRunningApps(activity, true).size() * 0.6F);
            if (newScore < 0) {
                newScore = 0;
            } else if (newScore > 100) {
                newScore = 100;
            }
        }
        fragment.score = newScore;
        fragment.updateButtonColor(newScore);
        // The previous animator is cancelled before it is replaced, so two runs never drive the
        // bar at once.
        if (fragment.scoreAnimator != null) {
            fragment.scoreAnimator.addUpdateListener(null);
            fragment.scoreAnimator.cancel();
        }
        fragment.scoreAnimator = new ValueAnimator();
        fragment.scoreAnimator.setObjectValues(0, 100);
        fragment.scoreAnimator.setDuration(1200L);
        fragment.scoreAnimator.addUpdateListener(new ProgressValueUpdater(fragment));
        fragment.scoreAnimator.addListener(new ShowIndicatorListener(fragment, newScore));
        fragment.scoreAnimator.start();
        if (fragment.scoreTextAnimator == null) {
            fragment.scoreTextAnimator = new ValueAnimator();
        }
        fragment.scoreTextAnimator.cancel();
        // Throws NumberFormatException if scoreText does not hold an integer. startScan sets it to
        // 100 before animating.
        int currentScore = Integer.valueOf(fragment.scoreText.getText().toString());
        fragment.scoreTextAnimator.setObjectValues(currentScore, newScore);
        fragment.scoreTextAnimator.setDuration(1200L);
        fragment.scoreTextAnimator.addUpdateListener(new CounterUpdater(fragment));
        fragment.scoreTextAnimator.start();
    }

    /**
     * Below 60 shows bad with the bad icon, 60 to 79 shows good, and 80 and up shows excellent, so
     * 77 shows good. Good and excellent share the good icon.
     */
    static void showScoreStatus(HomeFragment fragment, int score) {
        int iconRes = R.drawable.ic_home_notice_good;
        // Nothing changes unless isAdded() returns true.
        if (fragment.isAdded()) {
            String status;
            if (score < 60) {
                status = fragment.getString(R.string.bad);
                iconRes = R.drawable.ic_home_notice_bad;
            } else {
                status = score >= 60 && score < 80 ? fragment.getString(R.string.good)
                        : fragment.getString(R.string.excellent);
            }
            fragment.noticeText.setText(status);
            fragment.noticeImage.setImageResource(iconRes);
            fragment.scanStatusLayout.setVisibility(View.VISIBLE);
            // A 200 ms fade-in and an 800 ms bounce-in both run on the status layout.
            // StepEndListener is attached only to the bounce.
            com.raltaria.views.compose.AnimationBuilder composer = com.raltaria.views.compose.ViewAnimator.with(new com.raltaria.views.compose.FadeIn());
            composer.duration = 200L;
            composer.animate(fragment.scanStatusLayout);
            com.raltaria.views.compose.AnimationBuilder bounceComposer = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.BounceIn);
            bounceComposer.duration = 800L;
            bounceComposer.addListener(new StepEndListener(fragment)).animate(fragment.scanStatusLayout);
        }
    }

    static void displayJunkSize(HomeFragment fragment, long size) {
        fragment.showJunkSize(size);
    }

    /**
     * Animates from 100 down to percent over 2 s with the boost type tag and no end listener.
     */
    static void animateBoostPercent(HomeFragment fragment, int percent) {
        fragment.animateValue(100, percent, 2000L, fragment.boostAnimationType, null);
    }

    /**
     * Always returns false after clearing the flag.
     */
    static boolean clearScanRequested(HomeFragment fragment) {
        fragment.scanRequested = false;
        return false;
    }

    /**
     * Fades the score text out over 200 ms with SwapToPageListener attached, and hides the
     * progress bar at once without waiting for the fade.
     */
    static void showScoreText(HomeFragment fragment) {
        com.raltaria.views.compose.AnimationBuilder composer = com.raltaria.views.compose.ViewAnimator.with(new com.raltaria.views.compose.FadeOut());
        composer.duration = 200L;
        composer.addListener(new SwapToPageListener(fragment)).animate(fragment.scoreText);
        fragment.progressView.setVisibility(View.GONE);
    }

    /**
     * Fades the spinner over 500 ms. CancelAnimationListener is attached to that fade.
     */
    static void fadeOutBoostLoading(HomeFragment fragment) {
        com.raltaria.views.compose.AnimationBuilder composer = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.FadeOut);
        composer.duration = 500L;
        composer.addListener(new CancelAnimationListener(fragment)).animate(fragment.boostLoadingImage);
    }

    /**
     * Always returns true after setting the flag.
     */
    static boolean markShowingResult(HomeFragment fragment) {
        fragment.showingResult = true;
        return true;
    }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        rootView = view.findViewById(R.id.root_view);

        cleanEntryLayout = view.findViewById(R.id.clean_entry_layout);
        cleanSmallImage = (ImageView) view.findViewById(R.id.clean_small);
        junkNoticeText = (TextView) view.findViewById(R.id.junk_notice);

        boostEntryLayout = view.findViewById(R.id.boost_entry_layout);

        boostLoadingImage = (ImageView) view.findViewById(R.id.boost_loading);

        progressView = (CircleProgressView) view.findViewById(R.id.cirlce_progressbar);
        scoreText = (TextView) view.findViewById(R.id.score);

        boostText = (TextView) view.findViewById(R.id.boost);
        // Text of six or more characters from the layout gets the smaller size of 26, shorter text
        // gets 54.
        if (boostText.getText().length() >= 6) {
            boostText.setTextSize(26.0F);
        } else {
            boostText.setTextSize(54.0F);
        }
       scanButton = view.findViewById(R.id.scan_button);
       scanStatusLayout = view.findViewById(R.id.scan_status_layout);

       noticeText = (TextView) view.findViewById(R.id.notice_text);
       issueText = (TextView) view.findViewById(R.id.issure_text);

       noticeImage = (ImageView) view.findViewById(R.id.notice_img);

       rippleBackground = (RippleBackground) view.findViewById(R.id.ripple);

       // The fragment is the single click listener for these three views, and onClick switches on
       // the view id.
       scanButton.setOnClickListener(this);
       cleanEntryLayout.setOnClickListener(this);
       boostEntryLayout.setOnClickListener(this);
       return view;
   }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound rootView, so the theme reaches the inflated layout.
        ThemeEditor.applyTheme(rootView);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // new Handler() binds to the looper of the calling thread, here the main thread, where
        // pulseRunnable and junkDelayRunnable then run.
        handler = new Handler();
        greenColor = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.home_button_green_end);
        yellowColor = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.home_button_yellow_end);

        // The junk notice is scheduled only when the reminder is due and the stored size exceeds
        // 104857600 bytes, which is 100 × 1024 × 1024.
        if(AppUtils.shouldShowJunkReminder(getActivity())){
            junkSize = AppUtils.getScannedJunkSize(getActivity());
            if (junkSize > 104857600L) {
                handler.postDelayed(junkDelayRunnable, 2000L);
            }
        }

        if (AppUtils.isShortcutBoostDue(getActivity())) {
            updateBoostPercent();
        } else {
            boostPercent = 0;
        }

        // The first score refresh is delayed 300 ms through the progress view's message queue
        // rather than handler.
        progressView.postDelayed(new ScoreRefreshRunnable(this), 300L);

        // Paired with the unregister(this) call in onDestroy().
        de.greenrobot.event.EventBus.getDefault().register(this);

        UserBehaviorTracker.trackUserBehavior(getActivity(), "homepage", "null");
    }

   /**
    * Percent of memory in use. Example: total 4000 and free 1000 give used 3000, which is 75.
    */
   final void updateBoostPercent() {
        long totalSize = JunkScanUtils.getTotalSize();
        long usedSize = totalSize - JunkScanUtils.getFreeSize(getActivity());
        // Guards against a zero total and computes in float before truncating, so 2999 used of
        // 4000 gives 74.
        boostPercent = totalSize == 0L ? 0 : (int) (usedSize * 100.0F / totalSize);
    }

    /**
     * The bar and ripple take the same color as the button background, so all three follow the
     * score band.
     */
    private void updateButtonColor(int score) {
        int color;
        if (score < 60) {
            color = yellowColor;
            scanButton.setBackgroundResource(R.drawable.home_main_button_yellow);
        } else {
            color = greenColor;
            scanButton.setBackgroundResource(R.drawable.home_main_button_green);
        }

        progressView.setBarColor(color);
        rippleBackground.setRippleColor(color);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_button:
                // A scan click requests an ad, runs startScan, then logs the boost and the
                // homepage action.
                AppUtils.requestAd(getContext(), 1);
                startScan();
                StatsReporter.logBoost(getActivity(), "home_boost");
                UserBehaviorTracker.trackUserBehavior(getActivity(), "homepage", "boost");
                break;
            case R.id.clean_entry_layout:
                // Leaving for the clean or boost screen clears showingResult before the activity
                // starts.
                showingResult = false;
                Intent cleanIntent = new Intent(getActivity(), CleanActivity.class);
                startActivity(cleanIntent);
                break;
            case R.id.boost_entry_layout:
                showingResult = false;
                Intent boostIntent = new Intent(getActivity(), BoostActivity.class);
                startActivity(boostIntent);

                break;
        }
    }

  /**
   * Three cases. While the progress bar shows, only scanRequested is set. When
   * AppUtils.isShortcutBoostDue returns false, the state resets to 100 with a spinner, the spinner
   * fades at 2 s, and the progress reset follows at 3 s. Otherwise a fresh ScanTask replaces any
   * running one.
   */
  final void startScan() {
        if (progressView.getVisibility() == View.VISIBLE) {
            scanRequested = true;
        } else if (!AppUtils.isShortcutBoostDue(getContext())) {
            boostPercent = 0;
            boostedMemory = 0L;
            showingResult = true;

            stopAnimations();
            scoreText.setText("100");
            animateScoreReset();

            startBoostLoading();
            boostLoadingImage.postDelayed(new LoadingFadeOutRunnable(this), 2000L);
            progressView.postDelayed(new ProgressResetRunnable(this), 3000L);
        } else {
            if (scanTask != null) {
                scanTask.cancelTask();
            }
            scanTask = new ScanTask(this);
            scanTask.executeTask(new Object[0]);
        }
    }

   /**
    * Fades the score text in over 200 ms, with SwitchTextListener attached to that fade.
    */
   final void animateScoreReset() {
        com.raltaria.views.compose.AnimationBuilder composer = com.raltaria.views.compose.ViewAnimator.with(new com.raltaria.views.compose.FadeIn())
                .addListener(new SwitchTextListener(this));
        composer.duration = 200L;
        composer.animate(scoreText);
    }

   /**
    * Restarts the spinner. Resetting alpha to 1 undoes any earlier fade, the image color follows
    * the score band, and it turns once per second until cancelled.
    */
   final void startBoostLoading() {
        if(rotateAnimator != null && rotateAnimator.isRunning()){
            rotateAnimator.cancel();
        }
        boostLoadingImage.setAlpha(1.0F);
        if(boostLoadingImage.getVisibility() != View.VISIBLE){
            boostLoadingImage.setVisibility(View.VISIBLE);
        }

        if (score < 60) {
            boostLoadingImage.setImageResource(R.drawable.ic_home_loading_yellow);
        } else {
            boostLoadingImage.setImageResource(R.drawable.ic_home_loading_green);
        }

        rotateAnimator = ObjectAnimator.ofFloat(boostLoadingImage, "rotation", 0f, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000L);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.start();
    }

   /**
    * Removing pulseRunnable stops a pending pulse restart from undoing this stop.
    */
   final void stopAnimations() {
        if(scaleAnimator != null){
            scaleAnimator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(pulseRunnable);
        }

        rippleBackground.stopRippleAnimation();

        // reset scan button animation
        AnimatorSet animatorSet = new AnimatorSet();
        // Animates from the current scale back to 1, so a stop in mid-beat does not leave the
        // button enlarged.
        float oldScale = scanButton.getScaleX();
        double oldTime = 0.00022133333333333334 * Math.abs(oldScale - 1.0F);

        ObjectAnimator xScale = ObjectAnimator.ofFloat(scanButton, "scaleX", new float[]{oldScale, 1.0F});
        ObjectAnimator yScale = ObjectAnimator.ofFloat(scanButton, "scaleY", new float[]{oldScale, 1.0F});
        animatorSet.playTogether(xScale, yScale);
        animatorSet.setDuration((long)oldTime);
        animatorSet.start();
    }

    /**
     * Sizes below 104857600 bytes change nothing. Above 1073741824 bytes it counts 0 to 1024 over
     * 4 s and hands the size to SizeAnimationListener. Otherwise it counts whole megabytes, so 300
     * × 1024 × 1024 bytes counts 0 to 300 over 3 s. Either way it stores the reminder time.
     */
    private void showJunkSize(long size) {
        if (size >= 104857600L) {
            cleanSmallImage.setVisibility(View.GONE);
            junkNoticeText.setVisibility(View.VISIBLE);
            if(size > 1073741824L){//1Gb
                animateValue(0, 1024, 4000L, junkAnimationType, new SizeAnimationListener(this, size));//to GB
            }else{
                animateValue(0, (int)(size/(1024*1024)), 3000L, junkAnimationType, null);//to MB
            }
            Context context = getActivity();
            long now = System.currentTimeMillis();
            // getActivity returns null once the fragment is detached, and then no reminder time is
            // saved. commit writes synchronously on this thread.
            if (context != null) {
                context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit()
                        .putLong("last_junk_file_reminder_time", now).commit();
            }
        }
    }

/**
 * type is forwarded to ResultColorCallback. listener is optional.
 */
final void animateValue(int from, int to, long duration, int type, Animator.AnimatorListener listener) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(new Object[]{Integer.valueOf(from), Integer.valueOf(to)});
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ResultColorCallback(this, type));
        if(listener != null){
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
    }

    /**
     * Forces the excellent state and the green color, then schedules pulseRunnable after 1 s.
     */
    public final void onEventMainThread(BoostFinishedEvent event) {
        if (event != null) {
            noticeText.setText(getString(R.string.excellent));
            noticeImage.setImageResource(R.drawable.ic_home_notice_good);
            updateButtonColor(100);

            if (handler != null) {
                handler.postDelayed(pulseRunnable, 1000L);
            }
        }
    }

    /**
     * A non-zero size in the event reaches showJunkSize only while AppUtils.shouldShowJunkReminder
     * still allows it.
     */
    public final void onEventMainThread(LongHolder holder) {
        if (holder != null && holder.value != 0L && AppUtils.shouldShowJunkReminder(getActivity())) {
            long size = holder.value;
            if (size != 0L) {
                showJunkSize(size);
            }
        }
    }

    /**
     * Puts the small icon back on the clean entry once junk is reported cleaned. Nothing changes
     * if the notice is not showing.
     */
    public final void onEventMainThread(JunkCleanedEvent event) {
        if (event != null) {
            if (junkNoticeText.getVisibility() == View.VISIBLE) {
                cleanSmallImage.setVisibility(View.VISIBLE);
                junkNoticeText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // pendingReset is set in onPause() whenever a handler exists.
        if (pendingReset && handler != null) {
            handler.postDelayed(pulseRunnable, 1000L);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        showingResult = false;
        // removeAllListeners before cancel means the cancel triggers no scale listener callbacks.
        if(scaleAnimator != null){
            scaleAnimator.removeAllListeners();
            scaleAnimator.cancel();
        }

        if (handler != null) {
            handler.removeCallbacks(pulseRunnable);
            rippleBackground.stopRippleAnimation();
            pendingReset = true;
        }
    }

    /**
     * Unlike onPause, it also removes fadeOutRunnable and junkDelayRunnable and stops the spinner.
     * The null check on rippleBackground covers a fragment destroyed before its view was created.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        showingResult = false;
        scanRequested = false;
        // Unregisters to match the register(this) call in onActivityCreated().
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(pulseRunnable);
            handler.removeCallbacks(fadeOutRunnable);
            handler.removeCallbacks(junkDelayRunnable);
        }

        if(scaleAnimator != null){
            scaleAnimator.removeAllListeners();
            scaleAnimator.cancel();
        }

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }

        if (rippleBackground != null) {
            rippleBackground.stopRippleAnimation();
        }
    }
    /**
     * Set in onPause and not reset in this class, so every resume after the first pause posts
     * pulseRunnable 1 s later.
     */
    private boolean pendingReset;
}
