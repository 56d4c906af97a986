package com.ralrobex.android.boost.phone.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.ad.manager.AdManager;
import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationItem;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.view.DrawHookView;

import swipe.touch.helper.SwipeTouchHelper;

/**
 * The notification cleaner: the notifications held back from the status bar. A swipe or a tap
 * removes one (a tap also opens it); Clean removes them all, then the result page opens.
 */
public class NotificationsCleanActivity extends BaseActivity {

    NotificationsAdapter adapter;
    NotificationsLayoutManager layoutManager;
    SwipeTouchHelper touchHelper;
    RecyclerView recyclerView;
    NativeAd nativeAd;
    String title;
    int notificationCount;
    boolean cleaningInProgress;
    boolean firstTimeUse;
    private boolean guidePending;
    private boolean slidOut;
    View progressLayout;
    View listLayout;
    View emptyLayout;
    View cleanButtonLayout;
    View cleanAnimLayout;
    View cleanIcon;
    View particleView;
    DrawHookView hookView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_clean);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(R.string.notification_cleaner);
        progressLayout = findViewById(R.id.progress_layout);
        listLayout = findViewById(R.id.list_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        cleanButtonLayout = findViewById(R.id.clean_button_layout);
        cleanAnimLayout = findViewById(R.id.clean_anim_layout);
        cleanIcon = findViewById(R.id.clean_icon);
        particleView = findViewById(R.id.particle_view);
        hookView = (DrawHookView) findViewById(R.id.hook_view);
        recyclerView = (RecyclerView) findViewById(R.id.notification_list);
        layoutManager = new NotificationsLayoutManager(this, this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotificationsAdapter(this);
        recyclerView.setAdapter(adapter);
        touchHelper = new SwipeTouchHelper(adapter);
        touchHelper.attachToRecyclerView(recyclerView);
        findViewById(R.id.clean_btn).setOnClickListener(new NotificationsCleanClickListener(this));
        firstTimeUse = getSharedPreferences("mysecurity", 0).getBoolean("notification_cleaner_first_use", true);
        AdManager adManager = AdManager.getInstance(this);
        adManager.setAdListener(19, new NotificationsNativeAdListener(this));
        adManager.loadAd(19);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new NotificationsLoadTask(this).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notifications_clean, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, NotificationCleanerBlackListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** After a load: the first visit is recorded, and a pending guide or ad row goes on top. */
    final void onNotificationsLoaded() {
        cleanButtonLayout.setVisibility(notificationCount > 0 ? View.VISIBLE : View.GONE);
        if (firstTimeUse) {
            firstTimeUse = false;
            getSharedPreferences("mysecurity", 0).edit().putBoolean("notification_cleaner_first_use", false).apply();
        }
        if (guidePending) {
            guidePending = false;
            insertRow("SSSS_GUIDE_ITEM_KEY");
        }
        if (nativeAd != null) {
            insertRow("SSSS_AD_ITEM_KEY");
        }
    }

    final void onAdAvailable() {
        if (notificationCount > 0 && !cleaningInProgress) {
            insertRow("SSSS_AD_ITEM_KEY");
        }
    }

    /** Runs on the load's worker thread: the guide row is shown once more on a long list. */
    final void maybeInsertCleanerGuide() {
        SharedPreferences prefs = getSharedPreferences("mysecurity", 0);
        if (!prefs.getBoolean("notification_cleaner_guide_inserted", false)) {
            prefs.edit().putBoolean("notification_cleaner_guide_inserted", true).apply();
            guidePending = true;
        }
    }

    private void insertRow(String key) {
        NotificationItem item = new NotificationItem();
        item.key = key;
        item.time = System.currentTimeMillis();
        adapter.items.add(0, item);
        notificationCount++;
        adapter.notifyDataSetChanged();
    }

    final void slideOutNotifications() {
        if (slidOut) {
            return;
        }
        slidOut = true;
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new NotificationsListAnimationListener(this));
        recyclerView.startAnimation(animation);
    }

    final void showCleanedResult() {
        listLayout.setVisibility(View.GONE);
    }

    final void startCleanAnimation() {
        cleanAnimLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(cleanIcon, "rotation", 0f, 720f);
        animator.setDuration(1500);
        animator.addListener(new CleanStartEndAnimationListener(this));
        animator.start();
        AdManager adManager = AdManager.getInstance(this);
        adManager.setAdListener(17, new NotificationsAdListener(this));
        adManager.loadAd(17);
    }

    final void startParticles() {
        particleView.setVisibility(View.VISIBLE);
        particleView.animate().scaleX(2f).scaleY(2f).alpha(0f).setDuration(1500).start();
    }

    final void startFadeAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(cleanIcon, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new NotificationsFadeListener(this));
        animator.start();
    }

    /** The list is empty: the check mark is drawn, then showFinishAnimation opens the result page. */
    final void finishCleaning() {
        cleaningInProgress = true;
        listLayout.setVisibility(View.GONE);
        cleanIcon.setVisibility(View.GONE);
        cleanAnimLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(cleanAnimLayout, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.addListener(new NotificationsCleanAnimationListener(this));
        animator.start();
    }

    final void showFinishAnimation() {
        if (!isFinishing()) {
            AppUtils.openBoostFinish(this, 0, "PAGE_NOTIFICATION_CLEAN", true);
            finish();
        }
    }
}
