// Stand-in for the install-attribution SDK's referrer receiver (com.appsflyer.MultipleInstallBroadcastReceiver):
// it records nothing.
package com.appsflyer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MultipleInstallBroadcastReceiver extends BroadcastReceiver {
    /**
     * The body is empty, so no other install-referrer receiver gets the intent forwarded, as the
     * SDK's receiver would do.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
