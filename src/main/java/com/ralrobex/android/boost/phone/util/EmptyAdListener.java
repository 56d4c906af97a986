/*
 * Impression-report callback that LaunchAdController passes to AdReporter.reportImpression;
 * onReported does nothing.
 */
package com.ralrobex.android.boost.phone.util;

import com.fw.basemodules.ad.report.AdReportListener;

final class EmptyAdListener implements AdReportListener {

	private final LaunchAdController owner;

	EmptyAdListener(LaunchAdController controller) {
		this.owner = controller;
	}

	@Override
	public final void onReported() {
	}
}
