/*
 * Runnable that calls dismiss on a UsageSettingHintWindow only while its showing flag is set.
 * UsageAccessHelper posts it to close the hint that AddViewTask opened.
 */
package com.ralrobex.android.boost.phone.util;

/**
 * @Fuction: 悬浮框移除任务
 */
final class RemoveViewTask implements Runnable {

    /**
     * 悬浮框
     */
    final com.ralrobex.android.boost.phone.view.UsageSettingHintWindow view;

    /**
     * 构造方法
     * @param view 悬浮框
     */
    RemoveViewTask(com.ralrobex.android.boost.phone.view.UsageSettingHintWindow view) {
        this.view = view;
    }

    /**
     * 任务体
     */
    @Override
    public final void run() {
        if (view != null && view.showing) {
            view.dismiss();
        }
    }

}
