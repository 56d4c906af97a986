/*
 * Picasso target for the ad's cover image. It shows the bitmap in both the ad image and the
 * background, then posts PostLayoutRunnable to blur the background copy.
 */
package com.ralrobex.android.boost.phone.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Target;

final class CoverImageLoadListener implements Target {

	final LaunchAdController owner;

	CoverImageLoadListener(LaunchAdController controller) {
		this.owner = controller;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		this.owner.adImage.setImageBitmap(bitmap);
		this.owner.bgImage.setImageBitmap(bitmap);
		this.owner.bgImage.post(new PostLayoutRunnable(this));
	}
}
