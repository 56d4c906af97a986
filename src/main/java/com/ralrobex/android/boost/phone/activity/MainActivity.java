/*
 * Sets up the main screen in onCreate. The tabs and pager are wired so a tap selects a page and a
 * page change marks the tab, the drawer is unlocked, and the update helper is created before its
 * check task runs. Binding the cleaner service is posted to run after onCreate returns, and the
 * junk scan runs 1 s later. onDestroy clears those posts and unbinds only once cleanerService has
 * been set.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.service.CleanerService;
import com.ralrobex.android.boost.phone.util.UpdateCheckTask;
import com.ralrobex.android.boost.phone.util.UpdateRatingHelper;

/**
 * The hub: the drawer with the side menu, and the Home and Tools pages under two tabs. It binds
 * the cleaner service for the background junk scan and checks for an update.
 */
public class MainActivity extends BaseDrawerActivity {
    ViewPager viewPager;
    /**
     * onDestroy treats a non-null value as meaning the service is bound, and unbinds only then.
     */
    CleanerService cleanerService;
    ServiceConnection serviceConnection = new CleanerServiceConnection(this);
    UpdateRatingHelper cleanManager;
    private View homeTab;
    private View toolsTab;
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeTab = findViewById(R.id.tab_home);
        toolsTab = findViewById(R.id.tab_tools);
        homeTab.setOnClickListener(new FirstTabClickListener(this));
        toolsTab.setOnClickListener(new SecondTabClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        // Marks Home before any page event arrives, since a ViewPager starts on page 0.
        selectTab(0);
        drawerLayout.setDrawerListener(new DrawerListenerAdapter(this));
        unlockDrawerWithToggle();

        cleanManager = UpdateRatingHelper.create(this);
        handler.post(new BindCleanerServiceRunnable(this));
        handler.postDelayed(new DeferredScanRunnable(this), 1000);
        // Uses the helper created just above, so create has to run first.
        new UpdateCheckTask(cleanManager).execute();
        // The toolbar notification comes back with the app; the boost shortcut is made once.
        if (com.ralrobex.android.boost.phone.util.AppUtils.isNotifyEnabled(this)) {
            com.ralrobex.android.boost.phone.receiver.TorchNotificationHelper.showTorchNotification(this,
                    com.ralrobex.android.boost.phone.util.NotificationHelper.getInstance(this).isTorchOn());
        }
        // Checked on every launch; the shortcut is created whenever the flag in mysecurity is
        // still false.
        if (!getSharedPreferences("mysecurity", MODE_PRIVATE).getBoolean("is_created_clean_shortcut", false)) {
            com.ralrobex.android.boost.phone.util.AppUtils.createCleanShortcut(this);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (cleanerService != null) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    /** Marks the tab of the page shown. */
    void selectTab(int index) {
        // Index 0 is Home and index 1 is Tools. An unselected tab is dimmed to alpha 0.6, so any
        // other index dims both tabs.
        homeTab.setSelected(index == 0);
        homeTab.setAlpha(index == 0 ? 1f : 0.6f);
        toolsTab.setSelected(index == 1);
        toolsTab.setAlpha(index == 1 ? 1f : 0.6f);
    }

    public final void closeSideMenu() {
        closeDrawer();
    }
}
