// Stand-in for com.fw.basemodules.service.LsService of the maker's base SDK, the service of its charging lock
// screen, which is not part of this build: the service stops at once.
package com.fw.basemodules.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LsService extends Service {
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
