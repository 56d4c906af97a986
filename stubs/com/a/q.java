// Stand-in for com.a.q, the install-attribution SDK's referrer receiver (obfuscated): it records nothing.
package com.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class q extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
