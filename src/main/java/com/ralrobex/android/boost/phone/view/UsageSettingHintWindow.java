/*
 * Prepares a full-width overlay hint at the bottom of the screen, with text from a string resource
 * formatted with the app name and a close button that dismisses it. The constructor only inflates
 * the view and fills the public layout parameters; code that adds the view through windowManager
 * must also set showing, because dismiss removes it only while that flag is true.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

public final class UsageSettingHintWindow {
    public View hintView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public boolean showing;

    public UsageSettingHintWindow(Context context, WindowManager windowManager) {
        this.windowManager = windowManager;
        this.hintView = LayoutInflater.from(context).inflate(R.layout.app_usage_setting_hint, null, false);
        this.hintView.findViewById(R.id.close).setOnClickListener(new UsageSettingHintCloseListener(this));
        TextView textView = (TextView) hintView.findViewById(R.id.app_usage_setting_hint);
        textView.setText(context.getString(R.string.app_lock_usage_setting_hint, context.getString(R.string.app_name)));
        DisplayMetrics dm = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(dm);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.gravity = Gravity.BOTTOM;
        // Not focusable and not touch-modal, so the rest of the screen keeps its input while the
        // strip is up.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        int height = context.getResources().getDimensionPixelOffset(R.dimen.app_usage_setting_hint_height);
        this.layoutParams.width = dm.widthPixels;
        this.layoutParams.height = height;
    }

    public final void dismiss() {
        try {
            // An exception from removeView is swallowed and leaves showing true.
            if (this.showing) {
                this.windowManager.removeView(this.hintView);
                this.showing = false;
            }
        } catch (Exception e) {

        }
    }
}
