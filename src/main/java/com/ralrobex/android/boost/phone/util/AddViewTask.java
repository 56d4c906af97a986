/*
 * Runnable that puts a UsageSettingHintWindow on screen by adding its hintView to its
 * windowManager with its layoutParams. The window's showing flag keeps it from being added twice,
 * and any failure from addView is swallowed.
 */
package com.ralrobex.android.boost.phone.util;

/**
 * @Fuction: 悬浮框加入到桌面上显示任务
 */
final class AddViewTask implements Runnable {

    /**
     * 悬浮框
     */
    final com.ralrobex.android.boost.phone.view.UsageSettingHintWindow view;

    /**
     * 构造方法
     * @param view 悬浮框
     */
    AddViewTask(com.ralrobex.android.boost.phone.view.UsageSettingHintWindow view) {
        this.view = view;
    }

    /**
     * 任务体
     */
    @Override
    public final void run() {
        if (view != null) {
            com.ralrobex.android.boost.phone.view.UsageSettingHintWindow window = view;
            try {
                // 未显示时才加入窗口
                if (!window.showing) {
                    window.windowManager.addView(window.hintView, window.layoutParams);
                    // Set only after addView returns, so a failed add leaves the window marked as
                    // not showing.
                    window.showing = true;
                }
            } catch (Exception ignored) {
            }
        }
    }

}
