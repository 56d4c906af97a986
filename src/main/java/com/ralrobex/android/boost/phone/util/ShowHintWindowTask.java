/*
 * Turns a hint window's show call into a Runnable, so it can be queued and performed later on
 * whatever thread runs it.
 */
package com.ralrobex.android.boost.phone.util;

/**
 * @Fuction: 悬浮框显示任务
 */
public final class ShowHintWindowTask implements Runnable {

    /**
     * 悬浮框
     */
    final com.ralrobex.android.boost.phone.view.AccessibilityHintWindow view;

    /**
     * 构造方法
     * @param view 悬浮框
     */
    public ShowHintWindowTask(com.ralrobex.android.boost.phone.view.AccessibilityHintWindow view) {
        // The view must be non-null, because run calls it without a check.
        this.view = view;
    }

    /**
     * 任务体
     */
    @Override
    public final void run() {
        // Each run calls show once more; the task keeps no state of its own.
        view.show();
    }

}
