/*
 * Receives the temperature reading started by OverheatRetryTask and either shows an overheat
 * notification or schedules the next check with one fewer retry. A notification needs at least 60
 * degrees and a free daily slot. When it is shown, the owner's callback is told through onShown.
 */
package com.ralrobex.android.boost.phone.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.CoolerEvent;
import com.ralrobex.android.boost.phone.util.CoolerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class OverheatCheckCallback implements CoolerListener {
    final OverheatRetryTask owner;

    OverheatCheckCallback(OverheatRetryTask overheatRetryTask) {
        this.owner = overheatRetryTask;
    }

    @Override
    public final void onTemperature(CoolerEvent coolerEvent) {
        // At first, flag means "no reading or too cool". The early return below keeps coolerEvent
        // non-null for the rest of the method.
        boolean flag = coolerEvent == null || coolerEvent.temperature < 60.0f;
        if (flag) {
            OverheatNotification.scheduleCheck(this.owner.context, this.owner.callback, this.owner.retries - 1);
            return;
        }
        SharedPreferences sharedPreferences = this.owner.context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
        long lastShown1 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_1", 0);
        long lastShown2 = sharedPreferences.getLong("last_time_of_showing_overheat_notification_2", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // At most two overheat notifications per day.
        if (!(AppUtils.isSameDay(currentTimeMillis, lastShown1) && AppUtils.isSameDay(currentTimeMillis, lastShown2))) {
            flag = true;
        }
        if (!flag) {
            OverheatNotification.scheduleCheck(this.owner.context, this.owner.callback, this.owner.retries - 1);
            return;
        }
        // Picks type 11 or 12 with equal chance. Both use the same layout with different title and
        // message strings.
        List<Integer> types = new ArrayList<>();
        types.add(11);
        types.add(12);
        int type = types.get(new Random().nextInt(types.size()));
        boolean shown = OverheatNotification.showNotification(this.owner.context, type, (int) coolerEvent.temperature);
        if (this.owner.callback == null) {
            return;
        }
        if (shown) {
            this.owner.callback.onShown();
        } else {
            // When showNotification reports false, the chain goes on as in the other branches. For
            // example, with retries 3 the next check runs with 2.
            OverheatNotification.scheduleCheck(this.owner.context, this.owner.callback, this.owner.retries - 1);
        }
    }
}
