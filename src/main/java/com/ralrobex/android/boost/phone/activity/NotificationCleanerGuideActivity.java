package com.ralrobex.android.boost.phone.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.util.StatsReporter;
import com.ralrobex.android.boost.phone.view.AccessibilityHintWindow;

/**
 * The notification cleaner's guide: a looping demo of three sample notifications collected one
 * by one, and a button that turns the cleaner on once notification access is given.
 */
public class NotificationCleanerGuideActivity extends BaseActivity implements View.OnClickListener {

    View msgIcon1;
    View msgIcon2;
    View msgIcon3;
    View exampleNotif1;
    View exampleNotif2;
    View exampleNotif3;
    View msgTitleDefault;
    TextView titleText;
    AccessibilityHintWindow guidePopup;
    private final Handler handler = new Handler();
    private String pageFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_cleaner_guide);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(R.string.notification_cleaner);
        msgIcon1 = findViewById(R.id.msg_icon_1);
        msgIcon2 = findViewById(R.id.msg_icon_2);
        msgIcon3 = findViewById(R.id.msg_icon_3);
        exampleNotif1 = findViewById(R.id.example_notif_1);
        exampleNotif2 = findViewById(R.id.example_notif_2);
        exampleNotif3 = findViewById(R.id.example_notif_3);
        msgTitleDefault = findViewById(R.id.msg_title_default);
        titleText = (TextView) findViewById(R.id.title_text);
        findViewById(R.id.enable_btn).setOnClickListener(this);
        guidePopup = new AccessibilityHintWindow(this, getWindowManager());
        pageFrom = getIntent().getStringExtra("page_from");
        StatsReporter.logNotificationCleanGuide(this, "show", pageFrom);
        showIntroAnimation();
        playDemo();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        guidePopup.hide();
        super.onDestroy();
    }

    final void showIntroAnimation() {
        msgIcon1.setVisibility(View.INVISIBLE);
        msgIcon2.setVisibility(View.INVISIBLE);
        msgIcon3.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.GONE);
        msgTitleDefault.setVisibility(View.VISIBLE);
        exampleNotif1.setVisibility(View.VISIBLE);
        exampleNotif2.setVisibility(View.VISIBLE);
        exampleNotif3.setVisibility(View.VISIBLE);
        collapse(exampleNotif3, 1000).addListener(new GuideIntroAnimationListener(this));
    }

    final void playDemo() {
        collapse(exampleNotif2, 2000).addListener(new GuideFirstAnimationListener(this));
        collapse(exampleNotif1, 3000).addListener(new GuideSecondAnimationListener(this));
    }

    /** Slides a sample notification up out of sight after delay ms; the listener is added before it starts. */
    private ObjectAnimator collapse(View view, long delay) {
        view.setTranslationY(0f);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.getResources().getDisplayMetrics().density * 80);
        animator.setDuration(500);
        animator.setStartDelay(delay);
        handler.post(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        });
        return animator;
    }

    final void finishDemo() {
        handler.postDelayed(new GuideResetRunnable(this), 2000);
    }

    final void animateScaleIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    final void updateJunkCount(int count) {
        titleText.setText(getString(R.string.notification_aggregation_title, count));
    }

    /** Enable: with access given the cleaner opens; otherwise the access settings, with a hint strip over them. */
    @Override
    public void onClick(View v) {
        StatsReporter.logNotificationCleanGuide(this, "enable", pageFrom);
        if (AggregationSettings.hasNotificationAccess(this)) {
            openCleaner();
            return;
        }
        try {
            startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 103);
        } catch (Exception e) {
            return;
        }
        handler.postDelayed(new GuideShowRunnable(this), 500);
        handler.postDelayed(new GuideHideRunnable(this), 4000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        guidePopup.hide();
        if (requestCode == 103 && AggregationSettings.hasNotificationAccess(this)) {
            handler.postDelayed(new GuideFinishRunnable(this), 400);
        }
    }

    final void openCleaner() {
        AggregationSettings.setEnabled(this, true);
        startActivity(new Intent(this, NotificationsCleanActivity.class));
        finish();
    }
}
