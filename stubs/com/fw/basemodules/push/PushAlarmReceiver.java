// Stand-in for com.fw.basemodules.push.PushAlarmReceiver of the maker's base SDK: its alarm would poll the server
// for push messages. Nothing is fetched here, so no alarm is set; a server message reaches the app through
// BaseModuleManager.deliver.
package com.fw.basemodules.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAlarmReceiver extends BroadcastReceiver {
    public static void schedule(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
