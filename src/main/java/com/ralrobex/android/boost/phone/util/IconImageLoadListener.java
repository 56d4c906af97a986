/*
 * Picasso target for the ad icon: it puts the same bitmap in the launch icon and in the egg view's
 * icon. eggView is inflated in showSplashAd before this load starts.
 */
package com.ralrobex.android.boost.phone.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralrobex.android.boost.phone.R;
import com.squareup.picasso.Target;

final class IconImageLoadListener implements Target {

	private final LaunchAdController owner;

	IconImageLoadListener(LaunchAdController controller) {
		this.owner = controller;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		this.owner.iconImage.setImageBitmap(bitmap);
		((ImageView) this.owner.eggView.findViewById(R.id.egg_ad_icon)).setImageBitmap(bitmap);
	}
}
