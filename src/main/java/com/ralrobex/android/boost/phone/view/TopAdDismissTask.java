/*
 * Wraps the dismissal of the overlay reached through a TopAdTouchListener in a Runnable, so it can
 * be posted or delayed as one task.
 */
package com.ralrobex.android.boost.phone.view;

/**
 * 发送消息 4 后关闭浮层的Task
 */
final class TopAdDismissTask implements Runnable {
  final TopAdTouchListener touchListener;

  TopAdDismissTask(TopAdTouchListener listener) {
    touchListener = listener;
  }

  @Override
  public final void run() {
    // Message 4 is queued first, then the overlay is dismissed in the same run.
    touchListener.overlay.handler.sendEmptyMessage(4);
    touchListener.overlay.hideOverlay();
  }
}
