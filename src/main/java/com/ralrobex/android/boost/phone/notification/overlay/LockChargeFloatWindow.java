/*
 * Prepares a full-width overlay window for the lock-charge notice, pinned to the top of the
 * screen, and removes it again. The constructor sets the layout parameters, inflates the view and
 * attaches the click listener. The shown flag, the view and the handler are shared with
 * FloatWindowHandler and LockChargeClickListener, and both of those end by calling hide.
 */
package com.ralrobex.android.boost.phone.notification.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ralrobex.android.boost.phone.R;

public final class LockChargeFloatWindow {
    private LayoutInflater inflater;
    public WindowManager.LayoutParams layoutParams;
    private View rootView;
    public boolean shown;
    public Context context;
    /**
     * The handler's callback is FloatWindowHandler, which hides the window on message 0 while mode
     * is 3.
     */
    public Handler handler = new Handler(new FloatWindowHandler(this));
    public int mode;
    public WindowManager windowManager;
    public View view;

    public LockChargeFloatWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // mode is set to 3 just before the check below, so that branch always runs and the view is
        // always inflated.
        this.mode = 3;
        this.inflater = LayoutInflater.from(this.context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it.
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        if (this.mode == 3) {
            this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            this.layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            this.layoutParams.windowAnimations = R.style.LockChargeNotificationAnim;
            this.layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.layoutParams.height = this.context.getResources().getDimensionPixelSize(R.dimen.lock_charge_notify_height);
            this.view = this.inflater.inflate(R.layout.notify_float_smart_lock, null, false);
            this.rootView = this.view.findViewById(R.id.rootview);
            this.rootView.setOnClickListener(new LockChargeClickListener(this));
        }
    }

    public final void hide() {
        try {
            if (this.shown) {
                // Pending message 0 is removed so that a delayed hide does not act on a window
                // that is already gone.
                handler.removeMessages(0);
                windowManager.removeView(this.view);
                this.shown = false;
            }
        } catch (Exception e) {
        }
    }
}
