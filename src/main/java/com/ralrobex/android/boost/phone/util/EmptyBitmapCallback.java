/*
 * Picasso Target whose bitmap-loaded callback ignores the delivered bitmap.
 */
package com.ralrobex.android.boost.phone.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Target;

final class EmptyBitmapCallback implements Target {

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {}
}
