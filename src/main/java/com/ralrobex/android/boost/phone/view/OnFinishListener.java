/*
 * Callback with one method, onFinish, for signalling that some work has finished.
 */
package com.ralrobex.android.boost.phone.view;

public interface OnFinishListener {
  void onFinish();
}
