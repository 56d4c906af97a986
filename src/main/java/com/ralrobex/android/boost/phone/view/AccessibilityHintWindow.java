/*
 * Holds a hint layout that can be placed as an overlay strip across the top of the screen and
 * taken away again. The constructor inflates the view once and prepares its window parameters;
 * show and hide add and remove that same view, and the showing flag keeps each from acting twice
 * in a row.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrobex.android.boost.phone.R;

public final class AccessibilityHintWindow {
    private View hintView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private boolean showing;
    private ImageView hintImage;

    public AccessibilityHintWindow(Context context, WindowManager windowManager) {

        this.windowManager = windowManager;
        this.hintView = LayoutInflater.from(context).inflate(R.layout.boost_accessbility_service_setting_hint, null, false);
        this.hintImage = (ImageView) this.hintView.findViewById(R.id.hint_image);
        DisplayMetrics dm = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(dm);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.gravity = Gravity.TOP;
        // Not focusable and not touch-modal, so key input stays with other windows and touches
        // outside the strip reach the windows beneath.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        int height = context.getResources().getDimensionPixelOffset(R.dimen.boost_accessbility_service_setting_hint_height);
        // Full display width as measured at construction, with a fixed height from a dimension
        // resource.
        this.layoutParams.width = dm.widthPixels;
        this.layoutParams.height = height;
    }

    public final void show() {
        try {
            if (!this.showing) {
                // The flag is set only after addView returns, so a failed add leaves it false and
                // a later show tries again.
                this.windowManager.addView(this.hintView, this.layoutParams);
                this.showing = true;
            }
        } catch (Exception e) {

        }
    }

    public final void hide() {
        try {
            if (showing) {
                this.windowManager.removeView(this.hintView);
                this.showing = false;
            }
        } catch (Exception e) {

        }
    }
}
