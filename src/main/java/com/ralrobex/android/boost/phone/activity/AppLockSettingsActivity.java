/*
 * Shows the app-lock settings: an entry to change the pattern, a relock-delay row and a hide-track
 * switch. onCreate reads the stored delay into relockDelay and shows it formatted. Tapping the row
 * goes through its listener, and showDelayRelockDialog lists seven fixed delays with the current
 * one checked. The choice listener and the OK listener get the same one-element arrays, so what is
 * picked in the list reaches the OK handler.
 */
package com.ralrobex.android.boost.phone.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

import java.util.HashMap;

public class AppLockSettingsActivity extends BaseActivity {

    /**
     * Holds the delay read in onCreate. showDelayRelockDialog looks it up in the delay table, so
     * it must equal one of the seven listed values. Otherwise indexes.get returns null and
     * unboxing it into an int throws NullPointerException.
     */
    long relockDelay;

    private Toolbar toolbar;

    static void showDelayRelockDialog(AppLockSettingsActivity activity, TextView view) {
        // These are the seven choices in display order. The array length must stay equal to the
        // labels size and the loop bound of 7.
        long[] delays = {-1L, 0L, 15L, 30L, 60L, 180L, 300L};
        // maps each delay to its position in the choice list
        HashMap<Long, Integer> indexes = new HashMap<>();
        String[] labels = new String[7];
        for (int i = 0; i < 7; i++) {
            long delay = delays[i];
            labels[i] = AppUtils.formatLockDelay(activity, delay);
            indexes.put(delay, i);
        }
        // The one-element arrays are mutable slots shared by the choice and OK listeners. Until an
        // item is tapped they hold null and 0.
        String[] selectedLabel = new String[1];
        long[] selectedDelay = new long[1];
        // For example, a stored delay of 30 maps to index 3, so the fourth entry starts checked.
        int checkedItem = indexes.get(activity.relockDelay);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.delay_relock_title));
        OptionSelectListener choiceListener = new OptionSelectListener(activity, selectedLabel, labels, selectedDelay, delays);
        builder.setSingleChoiceItems(labels, checkedItem, choiceListener);
        builder.setPositiveButton(activity.getString(R.string.ok), new AppLockDelayClickListener(activity, view, selectedLabel, selectedDelay))
                .setNegativeButton(activity.getString(R.string.cancel), null).show();
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_applock_settings);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.actionbar_back);
        this.setTitle(this.getString(R.string.setting));
        ((LinearLayout) this.findViewById(R.id.change_pattern_it)).setOnClickListener(new AppLockSettingsLockPatternClickListener(this));
        LinearLayout relockItem = ((LinearLayout) this.findViewById(R.id.delay_relock_item));
        TextView relockValue = ((TextView) this.findViewById(R.id.delay_relock_value));
        this.relockDelay = AppUtils.getAppLockDelayTime(this);
        // The row uses the same formatLockDelay as the dialog labels, so its text matches the
        // checked list entry.
        relockValue.setText(AppUtils.formatLockDelay(this, this.relockDelay));
        relockItem.setOnClickListener(new AppLockDelayItemClickListener(this, relockValue));
        SwitchCompat hideSwitch = ((SwitchCompat) this.findViewById(R.id.hide_lock_switcher));
        hideSwitch.setChecked(AppUtils.isAppLockHideTrack(this));
        hideSwitch.setOnCheckedChangeListener(new AppLockHideTrackListener(this));
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void onResume()
    {
        super.onResume();
    }
}
