/*
 * Click handler for the floating window's toolbar. It does the same as the back key in
 * BackKeyLayout: it stops the slide-up animation, hides the window, and finishes the context when
 * that context is a BoostActivity.
 */
package com.ralrobex.android.boost.phone.view;

import android.view.View;

import com.ralrobex.android.boost.phone.activity.BoostActivity;

final class ToolbarBackClickListener implements View.OnClickListener {
  ToolbarBackClickListener(FloatingBoostWindow window) {
    this.window = window;
  }

  final FloatingBoostWindow window;

  @Override
  public final void onClick(View view) {
    this.window.slideUpLayout.clearAnimation();
    this.window.hide();
    if (this.window.context instanceof BoostActivity) {
      ((BoostActivity)this.window.context).finish();
    }
  }
}
