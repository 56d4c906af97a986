/*
 * Guides the user to grant usage access for the app locker. The guide button hands off to an
 * overlay listener. Both the Back key and the toolbar home button open a quit dialog with Quit and
 * Continue buttons. When a result for request code 103 arrives, any showing hint window is
 * dismissed. If access is now granted, a BoolHolder(true) is posted on the default EventBus and
 * the screen finishes.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.holder.BoolHolder;
import com.ralrobex.android.boost.phone.util.UsageAccessHelper;
import com.ralrobex.android.boost.phone.view.UsageSettingHintWindow;

import de.greenrobot.event.EventBus;

public class AppLockUsageAccessGuideActivity extends BaseActivity {

    /**
     * Hint window that onActivityResult dismisses and then sets to null. Both null and its showing
     * flag are checked first, so a missing or already closed window is left alone.
     */
    UsageSettingHintWindow guideDialog;

    private Toolbar toolbar;

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_apps_lock_guide);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.actionbar_back);
        this.setTitle(this.getString(R.string.apps_locker));
        ((TextView) this.findViewById(R.id.guide_summary)).setText(this.getString(R.string.app_lock_guide_summary, new Object[]{this.getString(R.string.app_name)}));
        this.findViewById(R.id.lock_guide_btn_layout).setOnClickListener(new AppLockShowOverlayListener(this));
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        menu.clear();
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens the quit dialog instead of finishing,
        // and other keys keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            this.showQuitDialog();
            return true;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow acts like the Back key, so both paths reach the same quit
                // dialog.
                this.showQuitDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showQuitDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_lock_guide_quit_dialog_title);
        builder.setMessage(R.string.app_lock_guide_quit_dialog_summary);
        AppLockDismissDialogListener quitListener = new AppLockDismissDialogListener(this);
        // The negative button is Quit and the positive button is Continue, each with its own
        // listener bound to this activity.
        builder.setNegativeButton(R.string.quit, quitListener);
        AppLockOverlayDialogListener continueListener = new AppLockOverlayDialogListener(this);
        builder.setPositiveButton(R.string.continue_btn, continueListener);
        builder.create().show();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results for request code 103 are handled, and any other code is ignored.
        if (103 == requestCode) {
            if ((this.guideDialog != null) && (this.guideDialog.showing)) {
                this.guideDialog.dismiss();
                this.guideDialog = null;
            }
            // If access is still not granted, the screen stays open so the user can try again.
            if (UsageAccessHelper.isUsageAccessGranted(this)) {
                // The event is posted before finish, so subscribers on the default bus learn of
                // the grant while this screen is still closing.
                EventBus.getDefault().post(new BoolHolder(true));
                this.finish();
            }
        }
    }
}
