/*
 * Runs a one-tap boost from the home-screen shortcut and shows what it did. onCreate starts the
 * icon rotation and posts startBoostTask through BoostShortCutTaskRunnable. startBoostTask picks a
 * finish runnable depending on whether a boost is due, starts the background task if so, and posts
 * a scale-out 2 s later. updateResultView then fills the result text, records whether an ad event
 * is present, and slides the result in with a listener that handles the automatic close. All
 * delayed work goes through one Handler, which onDestroy empties.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fw.basemodules.ad.loader.AdEvent;
import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.JunkScanUtils;

/**
 * The home-screen shortcut: boosts at once, shows what it freed, and closes itself 4 s later when
 * no ad is shown.
 */
public class BoostShortCutActivity extends BaseActivity implements View.OnClickListener {
    AdEvent adEvent;
    String adImage;
    boolean adLoaded;
    /**
     * Makes updateResultView show the freed-size text instead of the already-optimized text.
     */
    boolean boosted;
    View iconView;
    View mainButton;
    View closeButton;
    Animation scaleOutAnimation;
    /**
     * Set in startBoostTask to the flag-on or the flag-off runnable, depending on whether a boost
     * ran.
     */
    Runnable finishRunnable;
    private View resultLayout;
    private TextView resultText;
    /**
     * Memory of the running apps, read in performBoost and formatted into the result text.
     */
    private long boostedSize;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_shortcut);
        iconView = findViewById(R.id.boost_icon);
        resultLayout = findViewById(R.id.result_layout);
        resultText = (TextView) findViewById(R.id.result_text);
        mainButton = findViewById(R.id.main_button);
        closeButton = findViewById(R.id.close_button);
        findViewById(R.id.shortcut_root).setOnClickListener(new BoostShortCutFinishClickListener(this));
        iconView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_linear));
        handler.post(new BoostShortCutTaskRunnable(this));
    }

    /** A boost within the last minute has nothing new to free, and the result says so. */
    void startBoostTask() {
        // The same check decides both whether the background task runs and which finish runnable
        // is stored.
        if (AppUtils.isShortcutBoostDue(this)) {
            finishRunnable = new BoostShortCutFlagOnRunnable(this);
            new BoostShortCutAsyncTask(this).execute();
        } else {
            finishRunnable = new BoostShortCutFlagOffRunnable(this);
        }
        // The scale-out is posted 2000 ms later in both branches, so the timing does not depend on
        // whether the task ran.
        handler.postDelayed(new BoostShortCutScaleOutRunnable(this), 2000);
    }

    /** Runs in the background before the scan: the memory of the apps that the scan stops. */
    void performBoost() {
        boostedSize = JunkScanUtils.getRunningAppsMemory(this);
    }

    void updateResultView() {
        if (boosted) {
            resultText.setText(getString(R.string.shortcut_boost_result, AppUtils.formatSize(boostedSize)));
        } else {
            resultText.setText(R.string.shortcut_boost_optimized);
        }
        // Read once, when the result shows; an adEvent that arrives later does not change
        // adLoaded.
        adLoaded = adEvent != null;
        resultLayout.setVisibility(View.VISIBLE);
        Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        showAnimation.setAnimationListener(new BoostShortCutAutoFinishListener(this));
        resultLayout.startAnimation(showAnimation);
    }

    @Override
    public void onClick(View v) {
        if (v == mainButton) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Any click ends the screen; only the main button also opens MainActivity first.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending scale-out and any other posted runnables, so none of them runs on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
