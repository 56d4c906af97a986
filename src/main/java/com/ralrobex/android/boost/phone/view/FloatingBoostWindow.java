/*
 * Prepares a system overlay sized to the screen minus the status bar. It shows an app icon, name,
 * memory size and a rotating circle, under a toolbar with a back icon. The constructor builds the
 * views and window parameters but does not add rootLayout to the window manager. hide() removes
 * rootLayout only while isShowing is true, then stops the rotation. Both the back key (through
 * BackKeyLayout) and a click on the toolbar call hide().
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

/**
 * 悬浮窗加速类
 */
public final class FloatingBoostWindow {
  public static int slideOutDuration = 200;

  public LinearLayout slideUpLayout;

  public ImageView appIcon;
  private ImageView iconStackCircle;
  public TextView appName;
  public TextView appMemorySize;
  public TextView boostTip;

  //用于显示在界面上的View
  public RelativeLayout rootLayout;

  //添加View时需要的WindowManager
  public WindowManager windowManager;

  //添加View需要的LayoutParams
  public WindowManager.LayoutParams layoutParams;

  /**
   * hide() checks this before removeView and resets it afterwards, so a second call does not try
   * to remove the view again.
   */
  public boolean isShowing = false;
  public Context context;

  public FloatingBoostWindow(Context context, WindowManager wm) {
    this.context = context;
    windowManager = wm;
    isShowing = false;
    DisplayMetrics dm = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(dm);
    this.layoutParams = new WindowManager.LayoutParams();
    // A system alert overlay. With NOT_FOCUSABLE and NOT_TOUCH_MODAL, touches outside the window
    // go to the windows behind it.
    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    layoutParams.width = dm.widthPixels;
    layoutParams.height = dm.heightPixels;
    // Height is the screen height minus the status bar. For example, 1920 - 72 = 1848 pixels; the
    // content view added below uses the same size.
    layoutParams.height = layoutParams.height - (int) AppUtils.getStatusBarHeight(this.context);

    View windowContentLayout = LayoutInflater.from(this.context).inflate(R.layout.floating_window_boost_action, null, false);
    boostTip = (TextView) windowContentLayout.findViewById(R.id.boost_tip);
    slideUpLayout = (LinearLayout) windowContentLayout.findViewById(R.id.slide_up_layout);
    appIcon = (ImageView) windowContentLayout.findViewById(R.id.app_icon);
    appName = (TextView) windowContentLayout.findViewById(R.id.app_name);
    appMemorySize = (TextView) windowContentLayout.findViewById(R.id.app_memory_size);
    iconStackCircle = (ImageView) windowContentLayout.findViewById(R.id.icon_stack_circle);
    iconStackCircle.setVisibility(View.VISIBLE);
    // The rotation starts as soon as the window is built, and only hide() clears it.
    iconStackCircle.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.rotate_linear));

    RelativeLayout slideLayout = (RelativeLayout) windowContentLayout.findViewById(R.id.slide_layout);
    //动态设置滑动图标的layout
    RelativeLayout.LayoutParams slideLayoutLp = (RelativeLayout.LayoutParams) slideLayout.getLayoutParams();
    DisplayMetrics displayMetric = this.context.getResources().getDisplayMetrics();
    // The slide area takes half the screen height and the full screen width.
    slideLayoutLp.height = displayMetric.heightPixels / 2;
    slideLayoutLp.width = displayMetric.widthPixels;
    slideLayout.setLayoutParams(slideLayoutLp);

    // A BackKeyLayout root, so that a back key press hides this window.
    rootLayout = new BackKeyLayout(this, this.context);
    rootLayout.addView(windowContentLayout, new RelativeLayout.LayoutParams(this.layoutParams.width, this.layoutParams.height));

    Toolbar toolbar = new Toolbar(this.context, null);
    toolbar.setVisibility(View.VISIBLE);
    toolbar.setNavigationIcon(R.drawable.actionbar_back);
    toolbar.setTitle(R.string.phone_boost);
    // The listener is set on the whole toolbar, not only its navigation icon.
    toolbar.setOnClickListener(new ToolbarBackClickListener(this));
    TypedValue attribute = new TypedValue();
    int actionBarSize = this.context.getTheme().resolveAttribute(android.R.attr.actionBarSize, attribute, true) ?
        TypedValue.complexToDimensionPixelSize(attribute.data, this.context.getResources().getDisplayMetrics()) : 100;
    rootLayout.addView(toolbar, new RelativeLayout.LayoutParams(this.layoutParams.width, actionBarSize));
  }

  /**
   * Exceptions from removeView or clearAnimation are caught and printed, so hide() does not throw.
   */
  public final void hide() {
    try {
      if (isShowing) {
        windowManager.removeView(rootLayout);
        isShowing = false;
      }
      if (iconStackCircle != null) {
        iconStackCircle.clearAnimation();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
