package com.ralrobex.android.boost.phone.util;

import com.ralrobex.android.boost.phone.view.AccessibilityHintWindow;

/**
 * 隐藏辅助功能提示窗口
 */
public final class ViewCallRunnable implements Runnable {

    final AccessibilityHintWindow mBindingActivity;

    /**
     * The window is held until run() is called and hides it.
     */
    public ViewCallRunnable(AccessibilityHintWindow binding) {
        mBindingActivity = binding;
    }

    @Override
    public void run() {
        mBindingActivity.hide();
    }

}
