package com.ralrobex.android.boost.phone.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.fw.basemodules.util.AdStateChecker;
import com.fw.basemodules.util.PrefsHelper;
import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.theme.ThemeEditor;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.UpdateCheckTask;
import com.ralrobex.android.boost.phone.util.UpdateRatingHelper;

/**
 * Settings: toolbar notification, notices, charge screen, temperature unit, theme colour, boost
 * shortcut, update check, language and about.
 */
public class SettingsActivity extends BaseActivity {
    int spaceGrayColor;
    int royalBlueColor;
    int skyBlueColor;
    int romanticPinkColor;
    private TextView celsiusText;
    private TextView fahrenheitText;
    private boolean localeChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.setting));
        localeChanged = getIntent().getBooleanExtra("isLocaleChanged", false);

        spaceGrayColor = ContextCompat.getColor(this, R.color.space_gray);
        royalBlueColor = ContextCompat.getColor(this, R.color.royal_blue);
        skyBlueColor = ContextCompat.getColor(this, R.color.sky_blue);
        romanticPinkColor = ContextCompat.getColor(this, R.color.romantic_pink);

        SwitchCompat notifySwitch = (SwitchCompat) findViewById(R.id.notify_toggle_switch);
        notifySwitch.setChecked(AppUtils.isNotifyEnabled(this));
        notifySwitch.setOnCheckedChangeListener(new SettingsNotifyToggleListener(this));
        SwitchCompat memorySwitch = (SwitchCompat) findViewById(R.id.memory_message_switch);
        memorySwitch.setChecked(PrefsHelper.getInstance(this).getBoolean("MEMORY_MESSAGE_SETTING", true));
        memorySwitch.setOnCheckedChangeListener(new SettingsMemoryMessageListener(this));
        SwitchCompat processSwitch = (SwitchCompat) findViewById(R.id.process_message_switch);
        processSwitch.setChecked(PrefsHelper.getInstance(this).getBoolean("PROCESS_MESSAGE_SETTING", true));
        processSwitch.setOnCheckedChangeListener(new SettingsProcessMessageListener(this));
        SwitchCompat smartLockSwitch = (SwitchCompat) findViewById(R.id.smart_lock_switch);
        smartLockSwitch.setChecked(AdStateChecker.isLockScreenEnabled(this));
        smartLockSwitch.setOnCheckedChangeListener(new SettingsBoostToggleListener(this));

        celsiusText = (TextView) findViewById(R.id.celsius_text);
        fahrenheitText = (TextView) findViewById(R.id.fahrenheit_text);
        if (AppUtils.getCpuTempUnit(this) == 1) {
            selectFahrenheit();
        } else {
            selectCelsius();
        }
        findViewById(R.id.temperature_unit_layout).setOnClickListener(new SettingsModeToggleListener(this));

        findViewById(R.id.theme_space_gray).setOnClickListener(new SettingsFirstOptionClickListener(this));
        findViewById(R.id.theme_royal_blue).setOnClickListener(new SettingsSecondOptionClickListener(this));
        findViewById(R.id.theme_sky_blue).setOnClickListener(new SettingsThirdOptionClickListener(this));
        findViewById(R.id.theme_romantic_pink).setOnClickListener(new SettingsFourthOptionClickListener(this));
        findViewById(R.id.create_shortcut_item).setOnClickListener(new SettingsRefreshClickListener(this));
        findViewById(R.id.check_update_item).setOnClickListener(new SettingsActionClickListener(this));
        findViewById(R.id.language_item).setOnClickListener(new SettingsLanguageClickListener(this));
        findViewById(R.id.about_item).setOnClickListener(new SettingsAboutClickListener(this));
    }

    void selectCelsius() {
        celsiusText.setTextColor(ContextCompat.getColor(this, R.color.theme_color_accent));
        fahrenheitText.setTextColor(ContextCompat.getColor(this, R.color.black_999999));
    }

    void selectFahrenheit() {
        fahrenheitText.setTextColor(ContextCompat.getColor(this, R.color.theme_color_accent));
        celsiusText.setTextColor(ContextCompat.getColor(this, R.color.black_999999));
    }

    /** Stores the colour; this page redraws in it, and the other open pages on their return. */
    static void applyThemeColor(SettingsActivity activity, int color) {
        ThemeEditor.getInstance(activity).setColor(color).save();
        activity.recreate();
    }

    /** Checks for an update now, and says so when this is the newest version. */
    static void performAction(SettingsActivity activity) {
        UpdateCheckTask task = new UpdateCheckTask(UpdateRatingHelper.create(activity));
        task.forceCheck = true;
        task.showNewestToast = true;
        task.execute();
    }

    /** After a language change the hub starts again, so it shows the new language too. */
    @Override
    public void finish() {
        if (localeChanged) {
            UpdateRatingHelper.openMainActivity(this);
        }
        super.finish();
    }
}
