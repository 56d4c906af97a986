/*
 * Ad callback bound to the apps manager screen whose four callbacks all have empty bodies, so
 * error, load, open and close events are received and nothing happens.
 */
package com.ralrobex.android.boost.phone.activity;

import com.fw.basemodules.ad.base.AdError;
import com.fw.basemodules.ad.core.AdEvent;
import com.fw.basemodules.ad.core.AdListener;

final class AppsAdListener implements AdListener {
    final AppsManagerActivity activity;

    AppsAdListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdError(AdError error) { }

    @Override
    public final void onAdLoaded(AdEvent adEvent) { }

    @Override
    public final void onAdClosed() { }

    @Override
    public final void onAdOpened(AdEvent adEvent) { }
}
