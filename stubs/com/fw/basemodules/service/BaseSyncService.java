// Stand-in for com.fw.basemodules.service.BaseSyncService of the maker's base SDK: its sync with the server is not
// made (nothing is fetched), so the service stops at once.
package com.fw.basemodules.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class BaseSyncService extends Service {
    public static void start(Context context) {
        context.startService(new Intent(context, BaseSyncService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
