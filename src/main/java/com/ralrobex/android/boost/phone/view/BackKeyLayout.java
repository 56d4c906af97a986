/*
 * Root view of the floating boost window that handles the back key itself. Instead of passing the
 * key on, it stops the slide-up animation, hides the window and finishes the context when it is a
 * BoostActivity.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.ralrobex.android.boost.phone.activity.BoostActivity;

final class BackKeyLayout extends RelativeLayout {
  final FloatingBoostWindow window;

  BackKeyLayout(FloatingBoostWindow window, Context context) {
    super(context);
    this.window = window;
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    boolean handled;
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      window.slideUpLayout.clearAnimation();
      window.hide();
      if (window.context instanceof BoostActivity) {
        ((BoostActivity)window.context).finish();
      }
      handled = true;
    } else {
      // Every other key goes through normal RelativeLayout dispatch.
      handled = super.dispatchKeyEvent(event);
    }
    return handled;
  }
}
