/*
 * Adapts AccessibilityHintWindow.hide to a Runnable, so it can be passed wherever a Runnable is
 * accepted.
 */
package com.ralrobex.android.boost.phone.util;

import com.ralrobex.android.boost.phone.view.AccessibilityHintWindow;

/**
 * 隐藏辅助功能提示窗口
 */
public final class HideHintWindowTask implements Runnable {

    final AccessibilityHintWindow window;

    /**
     * The window is held until run() is called and hides it.
     */
    public HideHintWindowTask(AccessibilityHintWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        window.hide();
    }

}
