/*
 * Listens for one preload of a splash ad placement and is registered by
 * LaunchAdController.preloadSplashAd. When the ad is loaded or ready, it unregisters itself from
 * the AdManager under the item's placement id and passes the ad to preloadImages to fetch its icon
 * and cover. A timeout only unregisters it, and an error is ignored.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.fw.basemodules.ad.manager.AdEvent;
import com.fw.basemodules.ad.manager.AdListener;
import com.fw.basemodules.ad.manager.AdManager;
import com.fw.basemodules.ad.model.AdError;

final class AdLoadListener implements AdListener {

	private final AdManager adManager;
	private final AdError adItem;
	private final Context context;

	AdLoadListener(AdManager manager, AdError item, Context context) {
		this.adManager = manager;
		this.adItem = item;
		this.context = context;
	}

	@Override
	public final void onError(AdError error) {
		// do nothing
	}

	@Override
	public final void onLoaded(AdEvent event) {
		// event.getAd() must be a NativeAd, or the cast in the next line throws.
		this.adManager.unregisterListener(this.adItem.placementId, this);
		LaunchAdController.preloadImages(this.context, (NativeAd) event.getAd());
	}

	@Override
	public final void onTimeout() {
		this.adManager.unregisterListener(this.adItem.placementId, this);
	}

	@Override
	public final void onReady(AdEvent event) {
		this.adManager.unregisterListener(this.adItem.placementId, this);
		LaunchAdController.preloadImages(this.context, (NativeAd) event.getAd());
	}
}
