/*
 * Receives loader callbacks for the bottom ad slot (node 16) and forwards them to the overlay.
 * Loaded and refreshed events are stored in bottomAdEvent and shown through showBottomAd, and
 * failures are ignored.
 */
package com.ralrobex.android.boost.phone.view;

import android.text.TextUtils;

import com.fw.basemodules.ad.config.AdConfig;
import com.fw.basemodules.ad.config.AdGroup;
import com.fw.basemodules.ad.config.AdNode;
import com.fw.basemodules.ad.loader.AdEvent;
import com.fw.basemodules.ad.loader.AdListener;

final class BottomAdListener implements AdListener {
	final LockPatternOverlay overlay;

	BottomAdListener(LockPatternOverlay owner) {
		overlay = owner;
	}

	@Override
	public final void onAdFailed() {
	}

	@Override
	public final void onAdLoaded(AdEvent adEvent) {
		if (adEvent != null) {
			overlay.bottomAdEvent = adEvent;
			overlay.showBottomAd();
		}
	}

	@Override
	public final void onConfigLoaded(AdConfig config) {
		// The tag comes from the first node of the first group, and only while bottomAdTag is
		// empty, so the first non-empty tag stays. A config whose first node has a null tag leaves
		// the field empty, and a later config can still fill it.
		if (TextUtils.isEmpty(overlay.bottomAdTag)) {
			if (config != null && config.groups != null
					&& config.groups.size() > 0) {
				AdGroup adGroup = (AdGroup) config.groups
						.get(0);
				if (adGroup != null) {
					if (adGroup.nodes != null
							&& adGroup.nodes.size() > 0) {
						AdNode adNode = (AdNode) adGroup.nodes
								.get(0);
						overlay.bottomAdTag = adNode.tag;
					}
				}
			}
		}
	}

	@Override
	public final void onAdRefreshed(AdEvent adEvent) {
		if (adEvent != null) {
			overlay.bottomAdEvent = adEvent;
			overlay.showBottomAd();
		}
	}
}
