/*
 * Common base for the app's pages. It applies an optional theme passed in the starting intent,
 * shows the action bar with an up arrow, switches the display locale to the saved one and applies
 * the ThemeEditor theme. Each setContentView variant records when the page was shown, and onResume
 * compares that time with the last theme change to decide whether to recreate the page. The Back
 * key and the up button both go through handleBack, which pops fragments first and otherwise
 * leaves the page.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.android.boost.phone.theme.ThemeEditor;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.fw.basemodules.activity.BaseModuleActivity;

import java.util.Locale;

public abstract class BaseActivity extends BaseModuleActivity {
    /**
     * Theme resource taken from the EXTRA_THEME_ID extra; 0 means the default theme.
     */
    private int themeId;
    /**
     * Time in milliseconds when the content view was last set; it stays -1 until a setContentView
     * overload runs.
     */
    private long pageShownTime = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean hasTheme = false;
        Intent intent = getIntent();
        if (intent != null) {
            this.themeId = intent.getIntExtra("EXTRA_THEME_ID", 0);
            // setTheme is called before super.onCreate so the theme is in place before any views
            // are built from it.
            if (this.themeId > 0) {
                setTheme(this.themeId);
                hasTheme = true;
            }
        }
        if (!hasTheme) {
            this.themeId = 0;
            if (this.themeId > 0) {
                setTheme(this.themeId);
            }
        }
        super.onCreate(savedInstanceState);
        android.support.v7.app.ActionBar supportActionBar = getDelegate().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            if (!TextUtils.isEmpty(null)) {
                supportActionBar.setTitle((CharSequence) null);
            }
            supportActionBar.show();
        }
        if (this != null) {
            // Locale errors are ignored so the page still opens with its current locale.
            try {
                Locale savedLocale = AppUtils.getSavedLocale(this);
                if (savedLocale != null) {
                    Resources resources = getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    configuration.locale = savedLocale;
                    resources.updateConfiguration(configuration, displayMetrics);
                }
            } catch (Exception e) {
            }
        }
        ThemeEditor.applyTheme(this);
    }

    private void onContentViewSet() {
        ThemeEditor.onContentViewSet(this);
        this.pageShownTime = System.currentTimeMillis();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onContentViewSet();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the theme changed after this page's content was shown, the page is rebuilt so it
        // picks up the new theme.
        if (ThemeEditor.isThemeChangedSince(this, this.pageShownTime)) {
            recreate();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button. The method always returns true, so
            // every item counts as consumed.
            case android.R.id.home:
                handleBack();
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Super only sees Back when handleBack returns false, which
        // happens whenever no fragment was popped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Pops the fragment back stack, or leaves this page (back to MainActivity when it is the task root)
    private boolean handleBack() {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        if (!(this instanceof MainActivity) && isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            // Starts MainActivity in a fresh task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // On API 11 and above the page is not finished here, because the CLEAR_TASK flag
            // clears it along with its task; older versions finish it explicitly.
            if (Build.VERSION.SDK_INT < 11 && this != null && !(this instanceof MainActivity)) {
                finish();
            }
        } else {
            finish();
        }
        return false;
    }
}
