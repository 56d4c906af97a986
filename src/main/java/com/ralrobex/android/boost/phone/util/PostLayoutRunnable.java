/*
 * Replaces the background image with a blurred copy of itself through Blurry, computed
 * asynchronously and animated in. An exception is printed and leaves the image unblurred.
 */
package com.ralrobex.android.boost.phone.util;

import jp.wasabeef.blurry.Blurry;

final class PostLayoutRunnable implements Runnable {
	private final CoverImageLoadListener owner;

	PostLayoutRunnable(CoverImageLoadListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		try {
			Blurry.with(this.owner.owner.activity).async().animate().capture(this.owner.owner.bgImage).into(this.owner.owner.bgImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
