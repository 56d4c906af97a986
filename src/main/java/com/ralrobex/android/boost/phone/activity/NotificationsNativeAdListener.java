/*
 * Stores a loaded native ad and its title on the clean activity and calls onAdAvailable only when
 * an ad object was returned; an error, no ad or a click does nothing.
 */
package com.ralrobex.android.boost.phone.activity;

import com.fw.basemodules.ad.loader.AdEvent;
import com.fw.basemodules.ad.loader.AdListener;
import com.fw.basemodules.ad.loader.NativeAdEvent;
import com.fw.basemodules.ad.model.AdError;

final class NotificationsNativeAdListener implements AdListener {
	final NotificationsCleanActivity activity;
	NotificationsNativeAdListener(NotificationsCleanActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onAdError(AdError error) {}

	@Override
	public final void onAdLoaded(AdEvent event) {
		// The event is cast to NativeAdEvent; any other event type throws ClassCastException.
		activity.nativeAd = ((NativeAdEvent) event).getNativeAd();
		// The title is stored even when the ad is null, replacing any earlier value.
		activity.title = event.getTitle();
		if (activity.nativeAd != null) {
		    activity.onAdAvailable();
		}
	}

	@Override
	public final void onNoAd() {}

	@Override
	public final void onAdClicked(AdEvent event) {}
}
