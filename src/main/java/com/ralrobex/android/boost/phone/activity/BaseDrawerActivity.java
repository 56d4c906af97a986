/*
 * Base for pages that sit inside a left navigation drawer. onCreate installs the base drawer
 * layout and the side menu fragment, and later setContentView calls place the page's own layout
 * inside that layout's content frame. The drawer toggle starts with its indicator off, so the up
 * button acts as back until unlockDrawerWithToggle turns the indicator on. Back closes a visible
 * drawer before it finishes the page, and an optional DrawerMenuChecker decides whether the drawer
 * locks closed after it closes.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.home.HomeSideMenuFragment;

import java.util.List;

public abstract class BaseDrawerActivity extends FragmentHostActivity {
    protected DrawerLayout drawerLayout;
    protected ActionBarDrawerToggle drawerToggle;
    protected HomeSideMenuFragment drawerFragment;
    private DrawerMenuChecker drawerMenuChecker;

    @Override
    public void setContentView(int layoutResID) {
        // Inflates the layout without attaching it and adds it full size to R.id.content_frame.
        // That frame only exists after onCreate has set the base drawer layout, so calling this
        // earlier fails on the missing frame.
        View content = getLayoutInflater().inflate(layoutResID, null, false);
        ((FrameLayout) findViewById(R.id.content_frame)).addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super.setContentView bypasses this class's override, so the base layout becomes
        // the window content.
        super.setContentView(R.layout.base_drawer_layout);
        String fragmentTag = HomeSideMenuFragment.class.getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        this.drawerFragment = (HomeSideMenuFragment) fragmentManager.findFragmentByTag(fragmentTag);
        // The side menu fragment is looked up by its class-name tag so that a restored instance is
        // reused. A new one with "default" set to 0 is added only when none exists or the one
        // found reports destroyed.
        if (this.drawerFragment == null || this.drawerFragment.destroyed) {
            this.drawerFragment = new HomeSideMenuFragment();
            Bundle args = new Bundle();
            args.putInt("default", 0);
            this.drawerFragment.setArguments(args);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.left_drawer, this.drawerFragment, fragmentTag);
            transaction.commit();
        }
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, (Toolbar) findViewById(R.id.toolbar));
        // The indicator starts disabled, so the home button falls through to the back handling in
        // onOptionsItemSelected.
        this.drawerToggle.setDrawerIndicatorEnabled(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBarDrawerToggle toggle = this.drawerToggle;
        // Unless a custom up icon was set, the up indicator is reloaded from the theme so it
        // matches the new configuration.
        if (!toggle.mHasCustomUpIndicator) {
            toggle.mHomeAsUpIndicator = toggle.getThemeUpIndicator();
        }
        toggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                boolean handled;
                // With the drawer indicator enabled, the home button toggles the drawer. Otherwise
                // it pops a fragment, or with an empty back stack finishes a page that is not the
                // task root, and reports the item as not consumed.
                if (!(item == null || item.getItemId() != android.R.id.home || !this.drawerToggle.mDrawerIndicatorEnabled)) {
                    if (this.drawerToggle.mDrawerIndicatorEnabled) {
                        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
                            this.drawerLayout.closeDrawer(Gravity.START);
                        } else {
                            this.drawerLayout.openDrawer(Gravity.START);
                        }
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else if (fm.getBackStackEntryCount() == 0 && !isTaskRoot()) {
                        finish();
                    }
                    consumed = false;
                }
                break;
        }
        // Items other than home are always reported as consumed.
        return consumed;
    }

    public final void openDrawer() {
        this.drawerLayout.openDrawer(Gravity.START);
    }

    public final void closeDrawer() {
        this.drawerLayout.closeDrawer(Gravity.START);
    }

    public final boolean isDrawerOpen() {
        return this.drawerLayout.isDrawerOpen(Gravity.START);
    }

    public final void unlockDrawerWithToggle() {
        // Lock mode 0 is DrawerLayout's unlocked mode, so the drawer can be swiped open again.
        this.drawerLayout.setDrawerLockMode(0);
        this.drawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the drawer if any part of it is visible and otherwise finishes the
                // page; either way the key is consumed and the base class never sees it.
                if (this.drawerLayout.isDrawerVisible(Gravity.START)) {
                    this.drawerLayout.closeDrawer(Gravity.START);
                } else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void unlockDrawer() {
        if (this.drawerLayout != null) {
            this.drawerLayout.setDrawerLockMode(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null && fragment.isAdded()) {
                    // Each added fragment receives the request and result codes, but the data
                    // intent passed on is null.
                    fragment.onActivityResult(requestCode, resultCode, null);
                }
            }
        }
    }

    public void onDrawerMenuClosed(View drawerView) {
        if (this.drawerMenuChecker == null) {
            return;
        }
        // When the checker allows it, lock mode 1 keeps the left drawer closed against swipes;
        // otherwise the drawer is unlocked.
        if (this.drawerMenuChecker.canCloseDrawer()) {
            if (this.drawerLayout != null) {
                this.drawerLayout.setDrawerLockMode(1, Gravity.LEFT);
            }
        } else {
            unlockDrawer();
        }
    }

    public void onDrawerMenuOpened(View drawerView) {
        unlockDrawer();
    }
}
